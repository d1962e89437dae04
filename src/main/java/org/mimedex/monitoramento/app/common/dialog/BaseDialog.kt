/*
 * Shows an alert dialog whose title, message, buttons, callbacks and cancelability all come from a
 * Params value given at construction. onCreateView inflates the binding. After that, onViewCreated
 * fills in the texts with string-resource fallbacks, wires the buttons and applies cancelability,
 * in that order, because the binding must already exist. Each button click runs its optional
 * action, calls setDialogOpen(false) and then dismisses the dialog. Cancelling by back press or an
 * outside touch goes through onCancel instead, which calls setDialogOpen(false) and then
 * onDismiss.
 */
package org.mimedex.monitoramento.app.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.dismissIfRestored
import org.mimedex.monitoramento.app.common.extensions.getAppCompatDrawable
import org.mimedex.monitoramento.app.common.extensions.setDialogOpen
import org.mimedex.monitoramento.app.common.extensions.setWindowFeatures
import org.mimedex.monitoramento.app.databinding.DialogBaseBinding

// The defaults give the fragment manager the no-argument constructor that it rebuilds a dialog with.
class BaseDialog(
    private val params: Params = Params(null, null, null, null, null, null, null, true, false)
) : DialogFragment() {

    /**
     * The fields are mutable vars, so a caller can change them until onViewCreated reads them. A
     * null or empty text falls back to a default, and a null or empty negativeButtonText hides the
     * negative button entirely.
     */
    data class Params(
        var title: String?,
        var message: String?,
        var positiveButtonText: String?,
        var negativeButtonText: String?,
        var positiveAction: (() -> Unit)?,
        var negativeAction: (() -> Unit)?,
        var onDismiss: (() -> Unit)?,
        var isCancelable: Boolean,
        var hasSecondPositiveButton: Boolean
    )

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBaseBinding.inflate(inflater, container, false)
        setWindowFeatures()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleDialogTexts()
        handleDialogButtons()
        // Applied once the view exists. When isCancelable is false, back presses and outside
        // touches cannot cancel the dialog, so onCancel never runs.
        isCancelable = params.isCancelable
    }

    private fun handleDialogTexts() {
        // isNullOrEmpty treats null and "" alike, so either one shows the default title.
        binding.baseDialogTitle.text =
            if (params.title.isNullOrEmpty()) getString(R.string.dialog_default_title)
            else params.title
        binding.baseDialogMessage.text =
            if (params.message.isNullOrEmpty()) getString(R.string.dialog_default_message)
            else params.message
    }

    private fun handleDialogButtons() {
        binding.baseDialogPositiveButton.apply {
            text =
                if (params.positiveButtonText.isNullOrEmpty()) getString(R.string.dialog_default_button)
                else params.positiveButtonText
            // The action runs before dismiss, and onDismiss is not invoked on this path.
            setOnClickListener {
                params.positiveAction?.invoke()
                setDialogOpen(false)
                dismiss()
            }
        }
        // The negative button takes the primary style when both buttons are positive actions
        if (params.hasSecondPositiveButton) {
            binding.baseDialogNegativeButton.apply {
                background = this@BaseDialog.getAppCompatDrawable(R.drawable.bg_primary_ripple_button)
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        // For example, when negativeButtonText is "", the button is hidden, so the
        // hasSecondPositiveButton styling above has no visible effect.
        params.negativeButtonText.let {
            if (it.isNullOrEmpty()) {
                binding.baseDialogNegativeButton.visibility = View.GONE
            } else {
                binding.baseDialogNegativeButton.apply {
                    visibility = View.VISIBLE
                    text = params.negativeButtonText
                    setOnClickListener {
                        params.negativeAction?.invoke()
                        setDialogOpen(false)
                        dismiss()
                    }
                }
            }
        }
    }

    /* Callback methods */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setDialogOpen(false)
        params.onDismiss?.invoke()
    }
}
