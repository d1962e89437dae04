/*
 * A dialog fragment that lets the user pick a whole-number time between 10 and 60 on a slider and
 * reports the choice through the callbacks in Params. onViewCreated sets it up in a fixed order:
 * labels, then slider bounds, then the slider listener, then the buttons. Each slider move stores
 * the value, passes it to the listener and refreshes the label. The positive button hands the
 * stored value to positiveAction. The negative button and a cancel each run their own optional
 * callback, and every closing path clears the open flag.
 */
package org.mimedex.monitoramento.app.common.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.slider.Slider
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.dismissIfRestored
import org.mimedex.monitoramento.app.common.extensions.setDialogOpen
import org.mimedex.monitoramento.app.common.extensions.setWindowFeatures
import org.mimedex.monitoramento.app.databinding.DialogTelemetrySliderBinding

private const val MIN_TIME = 10.0f
private const val MAX_TIME = 60.0f
/**
 * Equals MIN_TIME, so the label written before any slider move matches where the slider starts.
 */
private const val INITIAL_TIME = 10

// The defaults give the fragment manager the no-argument constructor that it rebuilds a dialog with.
class TempLinkSliderDialog(
    private val params: Params = Params(negativeAction = null, onDismiss = null)
) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DialogTelemetrySliderBinding

    /**
     * Filled by setSliderValues and read with !! in handleSlider, so setSliderValues must run
     * first.
     */
    private var sliderValueFrom: Float? = null
    private var sliderValueTo: Float? = null
    private var sliderInitialValue: Float? = null

    /**
     * Starts at INITIAL_TIME, so pressing the positive button without moving the slider sends 10.
     */
    private var sliderCurrentValue: Int = INITIAL_TIME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTelemetrySliderBinding.inflate(inflater, container, false)
        setWindowFeatures()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogInitialText()
        // Must stay before handleSlider, which unwraps the bounds with !!.
        setSliderValues()
        handleSlider()
        handleDialogButtons()
        // Allows back press and outside taps to cancel, which routes through onCancel.
        isCancelable = true
    }

    private fun setDialogInitialText() {
        binding.apply {
            sliderDialogTitle.text = getString(R.string.temp_link_title)
            sliderDialogValueTextView.text = getString(R.string.temp_link_time, "$INITIAL_TIME")
            telemetrySliderHintTextView.text = getString(R.string.temp_link_dialog_hint)
            telemetrySliderMessageTextView.isVisible = false
        }
    }

    private fun setSliderValues() {
        sliderValueFrom = MIN_TIME
        sliderValueTo = MAX_TIME
        sliderInitialValue = MIN_TIME
    }

    @SuppressLint("RestrictedApi")
    private fun handleSlider() {
        binding.telemetrySlider.apply {
            valueFrom = sliderValueFrom!!
            valueTo = sliderValueTo!!
            value = sliderInitialValue!!
            addOnChangeListener { _, value, _ ->
                sliderCurrentValue = value.toInt()
                params.sliderCurrentValueListener.invoke(sliderCurrentValue)
                handleTextChange()
            }
        }
    }

    private fun handleTextChange() {
        binding.sliderDialogValueTextView.text =
            getString(R.string.temp_link_time, "$sliderCurrentValue")
    }


    private fun handleDialogButtons() {
        binding.sliderDialogPositiveButton.apply {
            text = getString(R.string.temp_link_button)
            setOnClickListener {
                // Runs the caller's action before clearing the open flag and dismissing.
                params.positiveAction.invoke(sliderCurrentValue)
                setDialogOpen(false)
                dismiss()
            }
        }

        binding.sliderDialogNegativeButton.setOnClickListener {
            params.negativeAction?.invoke()
            setDialogOpen(false)
            dismiss()
        }
    }

    /**
     * Runs only on a cancel such as back or an outside tap; the buttons' dismiss() does not reach
     * here, so onDismiss never fires for button presses.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setDialogOpen(false)
        params.onDismiss?.invoke()
    }

    /**
     * negativeAction and onDismiss have no defaults, so callers must pass them explicitly, even as
     * null.
     */
    data class Params(
        val sliderCurrentValueListener: (sliderValue: Int) -> Unit = {},
        var positiveAction: (sliderValue: Int) -> Unit = {},
        var negativeAction: (() -> Unit)?,
        var onDismiss: (() -> Unit)?,
    )
}
