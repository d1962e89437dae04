/*
 * Shows a dialog that the user cannot cancel, for choosing between the default and siren
 * notification sounds. Params gives the starting sound and the button callbacks. onViewCreated
 * checks the matching radio button, then attaches the button and radio listeners. The radio
 * listener only records the pick, and the positive button passes it to params.positiveAction and
 * then dismisses.
 */
package org.mimedex.monitoramento.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.mimedex.monitoramento.app.common.extensions.dismissIfRestored
import org.mimedex.monitoramento.app.common.extensions.setWindowFeatures
import org.mimedex.monitoramento.app.databinding.DialogNotificationSoundTypeBinding

/**
 * The chosen sound reaches the caller only through params.positiveAction; changing the radio
 * buttons alone reports nothing.
 * The defaults give the fragment manager the no-argument constructor that it rebuilds a dialog with.
 */
class NotificationSoundTypeDialog (private val params: Params = Params(null, negativeAction = null)) : DialogFragment() {

    private lateinit var binding: DialogNotificationSoundTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    /**
     * This is lateinit, so handleInitialSelection must assign it before the positive button reads
     * it, or the read throws.
     */
    private lateinit var notificationSoundTypeSelection: NotificationSoundTypeEnum

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNotificationSoundTypeBinding.inflate(inflater, container, false)

        setWindowFeatures()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before the radio listener is attached, so the initial check does not go
        // through the listener.
        handleInitialSelection()

        handleDialogButtons()

        handleRadioGroupSelection()

        // Back presses and outside taps cannot dismiss the dialog, which leaves the two buttons as
        // the only way to close it.
        isCancelable = false
    }

    private fun handleInitialSelection() {
        // params.notificationSoundType carries the initial sound type here; null starts on
        // DEFAULT_SOUND.
        notificationSoundTypeSelection = params.notificationSoundType ?: NotificationSoundTypeEnum.DEFAULT_SOUND

        // The when covers both enum values, so every start value checks exactly one button.
        when (notificationSoundTypeSelection) {
            NotificationSoundTypeEnum.DEFAULT_SOUND -> binding.firstNotificationSoundTypeRadioButton.isChecked = true
            NotificationSoundTypeEnum.SIREN_SOUND -> binding.secondNotificationSoundTypeRadioButton.isChecked = true
        }
    }

    private fun handleDialogButtons() {
        binding.notificationSoundTypeDialogPositiveButton.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            params.positiveAction(notificationSoundTypeSelection)
            dismiss()
        }

        binding.notificationSoundTypeDialogNegativeButton.setOnClickListener {
            // A null negativeAction makes this button just close the dialog.
            params.negativeAction?.invoke()
            dismiss()
        }
    }

    private fun handleRadioGroupSelection() {
        binding.notificationSoundTypeDialogRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // The listener compares against the bound buttons' ids at run time, and any other
                // id leaves the selection as it is.
                binding.firstNotificationSoundTypeRadioButton.id -> {
                    notificationSoundTypeSelection = NotificationSoundTypeEnum.DEFAULT_SOUND
                }
                binding.secondNotificationSoundTypeRadioButton.id -> {
                    notificationSoundTypeSelection = NotificationSoundTypeEnum.SIREN_SOUND
                }
            }
        }
    }

    /**
     * The fields are mutable vars. negativeAction has no default and must be passed, even as null.
     */
    data class Params(
        var notificationSoundType: NotificationSoundTypeEnum?,
        var positiveAction: (NotificationSoundTypeEnum) -> Unit = { },
        var negativeAction: (() -> Unit)?
    )
}
