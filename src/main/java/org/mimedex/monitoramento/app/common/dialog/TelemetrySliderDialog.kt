/*
 * A dialog that lets the user pick a numeric threshold on a slider: an anchor radius in meters or
 * a speed, depending on the telemetry type in Params. onViewCreated sets the texts, then the
 * slider range, then the change listener, then the buttons. Each slider move updates
 * sliderCurrentValue, forwards it to sliderCurrentValueListener and refreshes the label. The
 * positive button hands the last value to positiveAction. Button presses and cancellation each
 * call setDialogOpen(false).
 */
package org.mimedex.monitoramento.app.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.dismissIfRestored
import org.mimedex.monitoramento.app.common.extensions.setDialogOpen
import org.mimedex.monitoramento.app.common.extensions.setWindowFeatures
import org.mimedex.monitoramento.app.common.extensions.setWindowFeaturesForBottomDialog
import org.mimedex.monitoramento.app.databinding.DialogTelemetrySliderBinding
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum.ANCHOR_NOTIFICATION
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum.SPEED_NOTIFICATION

private const val MIN_RADIUS = 20
/**
 * The upper radius bound is a Float because it is assigned straight to the slider's valueTo.
 */
private const val MAX_RADIUS = 1_000_000f

private const val INITIAL_SPEED = 80
private const val MIN_SPEED = 10f
private const val MAX_SPEED = 399f

/**
 * Anchor values above this many meters are shown in kilometers instead, so 999 stays "999" meters
 * and 1000 switches to km.
 */
private const val METERS_LIMIT = 999

/**
 * Each *_KM threshold picks how many leading digits getKmValue keeps: a value with 7 digits keeps
 * 4, 6 keeps 3, 5 keeps 2, and 4 keeps 1.
 */
private const val FOUR_DIGITS_KM = 1_000_000
private const val FOUR_DIGITS = 4
private const val THREE_DIGITS_KM = 100_000
private const val THREE_DIGITS = 3
private const val TWO_DIGITS_KM = 10_000
private const val TWO_DIGITS = 2
private const val ONE_DIGIT = 1

// The defaults give the fragment manager the no-argument constructor that it rebuilds a dialog with.
class TelemetrySliderDialog(
    private val params: Params = Params(SPEED_NOTIFICATION, negativeAction = null, onDismiss = null)
) : DialogFragment() {

    private lateinit var binding: DialogTelemetrySliderBinding

    /**
     * These bounds are filled by setSliderValues only for ANCHOR_NOTIFICATION and
     * SPEED_NOTIFICATION, and handleSlider reads them with !!, so setSliderValues must run first.
     */
    private var sliderInitialValue: Float? = null
    private var sliderValueFrom: Float? = null
    private var sliderValueTo: Float? = null

    /**
     * Whole-number copy of the slider position, starting at the type's initial value; the positive
     * button reports this value.
     */
    private var sliderCurrentValue: Int = 0

    data class Params(
        var dialogTelemetryType: TelemetryTypeEnum,
        val sliderCurrentValueListener: (Int) -> Unit = {},
        var positiveAction: (Int) -> Unit = {},
        var negativeAction: (() -> Unit)?,
        var onDismiss: (() -> Unit)?,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
        // Anchor dialogs use a frameless panel style, which pairs with the bottom-dialog window
        // features applied in onCreateView.
        if (params.dialogTelemetryType == ANCHOR_NOTIFICATION)
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_Panel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogTelemetrySliderBinding.inflate(inflater, container, false)

        if (params.dialogTelemetryType == ANCHOR_NOTIFICATION)
            setWindowFeaturesForBottomDialog()
        else
            setWindowFeatures()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleDialogTexts()

        setSliderValues()
        handleSlider()

        handleDialogButtons()

        isCancelable = true
    }

    private fun handleDialogTexts() {
        if (params.dialogTelemetryType == ANCHOR_NOTIFICATION)
            setAnchorInitialText()
        else if (params.dialogTelemetryType == SPEED_NOTIFICATION)
            setSpeedInitialText()
    }

    private fun setAnchorInitialText() {
        binding.sliderDialogTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_color_light))
        // The title starts at MIN_RADIUS meters to match the slider's initial anchor value.
        binding.sliderDialogTitle.text = getString(R.string.anchor_meters_telemetry, "$MIN_RADIUS")
        // For anchors the value is shown in the title rather than in the separate value view,
        // which is why handleTextChange rewrites the title for this type.
        binding.sliderDialogValueTextView.isVisible = false
        binding.telemetrySliderHintTextView.text =
            getString(R.string.anchor_telemetry_dialog_hint)

        binding.telemetrySliderMessageTextView.isVisible = false
    }

    private fun setSpeedInitialText() {
        binding.sliderDialogValueTextView.text =
            getString(R.string.speed_telemetry, "$INITIAL_SPEED")
        binding.telemetrySliderHintTextView.text =
            getString(R.string.speed_telemetry_dialog_hint)
        binding.telemetrySliderMessageTextView.text =
            getString(R.string.speed_telemetry_dialog_message)
    }

    private fun setSliderValues() {
        if (params.dialogTelemetryType == ANCHOR_NOTIFICATION) {
            sliderValueFrom = MIN_RADIUS.toFloat()
            sliderValueTo = MAX_RADIUS
            sliderInitialValue = MIN_RADIUS.toFloat()
            sliderCurrentValue = MIN_RADIUS
        } else if (params.dialogTelemetryType == SPEED_NOTIFICATION) {
            sliderValueFrom = MIN_SPEED
            sliderValueTo = MAX_SPEED
            sliderInitialValue = INITIAL_SPEED.toFloat()
            sliderCurrentValue = INITIAL_SPEED
        }
    }

    private fun handleSlider() {
        binding.telemetrySlider.apply {
            valueFrom = sliderValueFrom!!
            valueTo = sliderValueTo!!
            value = sliderInitialValue!!

            addOnChangeListener { _, value, _ ->
                sliderCurrentValue = value.toInt()
                params.sliderCurrentValueListener(sliderCurrentValue)
                handleTextChange()
            }
        }
    }

    private fun handleTextChange() {
        if (params.dialogTelemetryType == ANCHOR_NOTIFICATION) {
            val resString = handleAnchorTextChange()
            // The pair carries both the string resource (meters or km) and the formatted number
            // for it.
            binding.sliderDialogTitle.text = getString(resString.first, resString.second)
        } else if (params.dialogTelemetryType == SPEED_NOTIFICATION) {
            binding.sliderDialogValueTextView.text = getString(R.string.speed_telemetry, sliderCurrentValue.toString())
        }
    }

    private fun handleAnchorTextChange(): Pair<Int, String> {
        return if (sliderCurrentValue > METERS_LIMIT)
            Pair(R.string.anchor_km_telemetry, getKmValue())
        else
            Pair(R.string.anchor_meters_telemetry, sliderCurrentValue.toString())
    }

    // Keeps only the leading digits of the meter value, giving whole kilometers.
    private fun getKmValue(): String {
        // The leading digits come from truncating the string, not from rounding: 1,000,000 gives
        // "1000", 250,000 gives "250", 12,345 gives "12" and 1,999 gives "1".
        return if (sliderCurrentValue >= FOUR_DIGITS_KM)
            sliderCurrentValue.toString().take(FOUR_DIGITS)
        else if (sliderCurrentValue >= THREE_DIGITS_KM)
            sliderCurrentValue.toString().take(THREE_DIGITS)
        else if (sliderCurrentValue >= TWO_DIGITS_KM)
            sliderCurrentValue.toString().take(TWO_DIGITS)
        else
            sliderCurrentValue.toString().take(ONE_DIGIT)
    }

    private fun handleDialogButtons() {
        binding.sliderDialogPositiveButton.setOnClickListener {
            // The current value is passed before the dialog closes, so the caller receives the
            // last slider position.
            params.positiveAction.invoke(sliderCurrentValue)
            setDialogOpen(false)
            dismiss()
        }

        binding.sliderDialogNegativeButton.setOnClickListener {
            // negativeAction may be null, in which case the button only closes the dialog.
            params.negativeAction?.invoke()
            setDialogOpen(false)
            dismiss()
        }
    }

    /**
     * This runs when the user cancels, such as by pressing back or touching outside, which
     * isCancelable allows. onDismiss is invoked only here, because the button handlers call
     * dismiss() directly and that does not trigger onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setDialogOpen(false)
        params.onDismiss?.invoke()
    }
}
