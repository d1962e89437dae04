/*
 * Lists the commands available for a vehicle and runs one after the user confirms it. Both the
 * command list and the vehicle data come from a view model shared with other fragments, which Koin
 * scopes to the host activity. Each list emission rebuilds the adapter. A tapped item opens a
 * confirmation dialog, and its positive button calls executeCommand. That outcome arrives later
 * through commandExecutedLiveData, so the observers in handleObserver must be registered before
 * any command runs.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.command

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.exceptions.getExceptionMessage
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentVehicleDetailsCommandBinding
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.command.adapter.VehicleDetailsCommandListAdapter
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.VehicleDetailsViewModel

class VehicleDetailsCommandFragment :
    BaseFragment(R.layout.fragment_vehicle_details_command) {
    private val sharedViewModel: VehicleDetailsViewModel by sharedViewModel()
    /**
     * The binding is resolved from requireView(), so it is only usable while the fragment's view
     * exists.
     */
    private val binding: FragmentVehicleDetailsCommandBinding by FragmentBindingProperty { fragment: Fragment ->
        fragment.requireView().bind(FragmentVehicleDetailsCommandBinding::class.java)
    }

    override fun handleObserver(owner: LifecycleOwner) {
        super.handleObserver(owner)
        // A failed list load shows an error dialog. A successful one hands the list to
        // handleAdapter.
        sharedViewModel.commandListLiveData.onPostValue(
            owner,
            onError = {
                showBaseDialog(message = getExceptionMessage(it))
            },
            onSuccess = ::handleAdapter
        )

        // On success, the emitted value is used directly as the dialog message, under the success
        // title.
        sharedViewModel.commandExecutedLiveData.onPostValue(
            owner,
            onError = {
                showBaseDialog(message = getExceptionMessage(it))
            },
            onSuccess = {
                showBaseDialog(
                    title = getString(R.string.dialog_success_title),
                    message = it
                )
            }
        )
    }

    private fun handleAdapter(listCommand: List<CommandListItemModel>) {
        // Every emission builds a fresh adapter that replaces the previous one, rather than
        // updating the existing adapter's list.
        val vehicleDetailsCommandListAdapter =
            VehicleDetailsCommandListAdapter().apply {
                this.commandList = listCommand
            }
        binding.commandRecyclerView.adapter = vehicleDetailsCommandListAdapter
        vehicleDetailsCommandListAdapter.itemClickListener = {
            confirmCommandExecution(it)
        }
    }

    private fun confirmCommandExecution(commandListItemModel: CommandListItemModel) {
        // The plate is read from vehicleData when the dialog opens, not when the list loaded.
        showBaseDialog(
            title = getString(R.string.commands_title),
            message = getString(
                R.string.commands_confirmation_message,
                commandListItemModel.name,
                sharedViewModel.vehicleData?.licensePlate
            ),
            positiveButtonText = getString(R.string.dialog_positive_button),
            negativeButtonText = getString(R.string.dialog_negative_button),
            positiveAction = {
                sharedViewModel.executeCommand(
                    commandId = commandListItemModel.id,
                    modelId = commandListItemModel.modelId
                )
            }
        )
    }
}
