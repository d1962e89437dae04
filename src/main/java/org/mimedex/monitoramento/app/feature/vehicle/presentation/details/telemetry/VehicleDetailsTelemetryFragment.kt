/*
 * Shows a vehicle's telemetry options as a clickable list and turns each click into a confirmation
 * or slider dialog that enables or disables that option. The list comes from telemetryListLiveData
 * and is rendered by handleAdapter. A click goes to validateTelemetryType, which picks a per-type
 * handler. Each handler sends ENABLED items to disableTelemetry and otherwise asks the user before
 * calling enableTelemetry on the view model. Results come back through the enabled and disabled
 * LiveData observers and are shown as dialogs.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.telemetry

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.exceptions.getExceptionMessage
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.extensions.showTelemetrySliderDialog
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentVehicleDetailsTelemetryBinding
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryStateEnum
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.VehicleDetailsViewModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.telemetry.adapter.VehicleDetailsTelemetryListAdapter

/**
 * Keeps no list or toggle state itself; every value it shows or changes lives in the shared view
 * model.
 */
class VehicleDetailsTelemetryFragment : BaseFragment(R.layout.fragment_vehicle_details_telemetry) {

    // Binds lazily to the fragment's root view
    private val binding: FragmentVehicleDetailsTelemetryBinding by FragmentBindingProperty { fragment: Fragment ->
        fragment.requireView().bind(FragmentVehicleDetailsTelemetryBinding::class.java)
    }
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, not the fragment, so
     * vehicleData and the anchor dialog view state are shared with anything else in that activity
     * using the same view model.
     */
    private val sharedViewModel: VehicleDetailsViewModel by sharedViewModel()

    override fun handleObserver(owner: LifecycleOwner) {
        // Calls the base class first so any observers it registers stay in place alongside the
        // ones below.
        super.handleObserver(owner)

        // Each emission replaces the whole list by building a new adapter, instead of updating the
        // old one.
        sharedViewModel.telemetryListLiveData.onPostValue(owner) { telemetryList ->
            handleAdapter(telemetryList)
        }

        // The success value is a pair: first is the message to show and second is the telemetry
        // type that was enabled. That type decides whether the anchor view state is changed again.
        sharedViewModel.telemetryEnabledLiveData.onPostValue(
            owner,
            onError = {
                showBaseDialog(message = getExceptionMessage(it))
            },
            onSuccess = {
                showBaseDialog(title = getString(R.string.dialog_success_title), message = it.first)

                if (it.second == TelemetryTypeEnum.ANCHOR_NOTIFICATION) {
                    // Anchor view state is also changed when the anchor dialog opens and from its
                    // negative and dismiss listeners; keep these calls matched when changing the
                    // anchor flow.
                    sharedViewModel.changeAnchorDialogViewState()
                }
            }
        )

        // A successful disable carries only the message, so no type-specific follow-up runs here.
        sharedViewModel.telemetryDisabledLiveData.onPostValue(
            owner,
            onError = {
                showBaseDialog(message = getExceptionMessage(it))
            },
            onSuccess = {
                showBaseDialog(title = getString(R.string.dialog_success_title), message = it)
            }
        )
    }

    /**
     * The old adapter and its click listener are discarded with each call. Setting the listener
     * after attaching still works because clicks can only come later.
     */
    private fun handleAdapter(telemetryList: List<TelemetryListItemModel>) {
        val adapter = VehicleDetailsTelemetryListAdapter()
        adapter.telemetryList = telemetryList
        binding.telemetryRecyclerView.adapter = adapter

        adapter.itemClickListener = {
            validateTelemetryType(it)
        }
    }

    /**
     * Only ignition, anchor and speed items react; a click on any other type is ignored.
     */
    private fun validateTelemetryType(telemetry: TelemetryListItemModel) {
        when (telemetry.type) {
            TelemetryTypeEnum.IGNITION_NOTIFICATION -> {
                handleIgnitionNotification(telemetry)
            }
            TelemetryTypeEnum.ANCHOR_NOTIFICATION -> {
                handleAnchorNotification(telemetry)
            }
            TelemetryTypeEnum.SPEED_NOTIFICATION -> {
                handleSpeedNotification(telemetry)
            }
            else -> {
            }
        }
    }

    /**
     * Ignition takes no numeric value, so enabling needs only a yes/no confirmation that names the
     * item and the vehicle's license plate.
     */
    private fun handleIgnitionNotification(telemetry: TelemetryListItemModel) {
        if (telemetry.state == TelemetryStateEnum.ENABLED) {
            disableTelemetry(telemetry)
        } else {
            showBaseDialog(
                title = getString(R.string.telemetry_title),
                message = getString(
                    R.string.telemetry_enable_message,
                    telemetry.name,
                    sharedViewModel.vehicleData?.licensePlate
                ),
                positiveButtonText = getString(R.string.dialog_positive_button),
                negativeButtonText = getString(R.string.dialog_negative_button),
                positiveAction = {
                    sharedViewModel.enableTelemetry(
                        telemetry = telemetry.type
                    )
                }
            )
        }
    }

    /**
     * Every slider movement is forwarded through handleAnchorRadiusTelemetry. Only the positive
     * action sends the final value, as radius.
     */
    private fun handleAnchorNotification(telemetry: TelemetryListItemModel) {
        if (telemetry.state == TelemetryStateEnum.ENABLED) {
            disableTelemetry(telemetry)
        } else {
            sharedViewModel.changeAnchorDialogViewState()

            showTelemetrySliderDialog(
                dialogTelemetryType = telemetry.type,
                sliderCurrentValueListener = { sliderValue ->
                    sharedViewModel.handleAnchorRadiusTelemetry(sliderValue)
                },
                positiveAction = { sliderValue ->
                    sharedViewModel.enableTelemetry(
                        telemetry = telemetry.type,
                        radius = sliderValue
                    )
                },
                negativeAction = {
                    sharedViewModel.changeAnchorDialogViewState()
                },
                onDismiss = {
                    sharedViewModel.changeAnchorDialogViewState()
                }
            )
        }
    }

    /**
     * The chosen slider value is sent as speed, not radius, so the view model can tell this
     * request apart from an anchor request.
     */
    private fun handleSpeedNotification(telemetry: TelemetryListItemModel) {
        if (telemetry.state == TelemetryStateEnum.ENABLED) {
            disableTelemetry(telemetry)
        } else {
            // Unlike the anchor dialog, no slider, negative or dismiss listeners are given, so
            // anchor view state is untouched here.
            showTelemetrySliderDialog(
                dialogTelemetryType = telemetry.type,
                positiveAction = { sliderValue ->
                    sharedViewModel.enableTelemetry(
                        telemetry = telemetry.type,
                        speed = sliderValue
                    )
                }
            )
        }
    }

    /**
     * All three handlers use this for items that are already ENABLED. Only the type is sent, and
     * only after the user confirms.
     */
    private fun disableTelemetry(telemetry: TelemetryListItemModel) {
        showBaseDialog(
            title = getString(R.string.telemetry_title),
            message = getString(
                R.string.telemetry_disable_message,
                telemetry.name, sharedViewModel.vehicleData?.licensePlate
            ),
            positiveButtonText = getString(R.string.dialog_positive_button),
            negativeButtonText = getString(R.string.dialog_negative_button),
            positiveAction = {
                sharedViewModel.disableTelemetry(telemetry = telemetry.type)
            }
        )
    }
}
