/*
 * Shows a dialog that the user cannot cancel, for picking one of three map types with radio
 * buttons. Params gives the starting type and the button callbacks. onViewCreated checks the
 * matching button, then wires the buttons and the radio group. The radio listener only updates
 * mapTypeSelection, which the positive button passes to params.positiveAction before dismissing.
 */
package org.mimedex.monitoramento.app.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.dismissIfRestored
import org.mimedex.monitoramento.app.common.extensions.setWindowFeatures
import org.mimedex.monitoramento.app.databinding.DialogMapTypeBinding

/**
 * The chosen type reaches the caller only through params.positiveAction; changing the radio
 * buttons alone reports nothing.
 * The defaults give the fragment manager the no-argument constructor that it rebuilds a dialog with.
 */
class MapStyleDialog (private val params: Params = Params(null, negativeAction = null)) : DialogFragment() {

    private lateinit var binding: DialogMapTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissIfRestored(savedInstanceState)
    }

    /**
     * This is the current pick. handleInitialSelection sets it first, the radio listener changes
     * it, and only the positive button reads it.
     */
    private lateinit var mapTypeSelection: MapTypeEnum

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMapTypeBinding.inflate(inflater, container, false)

        setWindowFeatures()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before the radio listener is attached, so the initial check bypasses the
        // listener. It also fills the lateinit selection before any button can be clicked.
        handleInitialSelection()

        handleDialogButtons()

        handleRadioGroupSelection()

        // Back presses and outside taps no longer close the dialog, so it closes only through the
        // two buttons.
        isCancelable = false
    }

    private fun handleInitialSelection() {
        // For example, SATELLITE_MAP checks the second button, while null falls back to NORMAL_MAP
        // and checks the first.
        mapTypeSelection = params.mapType ?: MapTypeEnum.NORMAL_MAP

        when (mapTypeSelection) {
            MapTypeEnum.NORMAL_MAP -> binding.firstMapTypeRadioButton.isChecked = true
            MapTypeEnum.SATELLITE_MAP -> binding.secondMapTypeRadioButton.isChecked = true
            MapTypeEnum.SATELLITE_MAP_WITH_STREETS -> binding.thirdMapTypeRadioButton.isChecked = true
        }
    }

    private fun handleDialogButtons() {
        binding.mapTypeDialogPositiveButton.setOnClickListener {
            params.positiveAction(mapTypeSelection)
            dismiss()
        }

        binding.mapTypeDialogNegativeButton.setOnClickListener {
            // With no negative action set, this button only dismisses.
            params.negativeAction?.invoke()
            dismiss()
        }
    }

    private fun handleRadioGroupSelection() {
        // Any other id matches no branch and leaves the selection unchanged.
        binding.mapTypeDialogRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.firstMapTypeRadioButton -> {
                    mapTypeSelection = MapTypeEnum.NORMAL_MAP
                }
                R.id.secondMapTypeRadioButton -> {
                    mapTypeSelection = MapTypeEnum.SATELLITE_MAP
                }
                R.id.thirdMapTypeRadioButton -> {
                    mapTypeSelection = MapTypeEnum.SATELLITE_MAP_WITH_STREETS
                }
            }
        }
    }

    /**
     * positiveAction defaults to a no-op, so leaving it out makes the positive button only
     * dismiss.
     */
    data class Params(
        var mapType: MapTypeEnum?,
        var positiveAction: (MapTypeEnum) -> Unit = { },
        var negativeAction: (() -> Unit)?
    )
}
