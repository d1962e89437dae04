/*
 * Shows vehicles as RecyclerView rows with an ignition colour, plate, last transmission time, a
 * joined description and location, and a customer name. Assigning vehicleList runs DiffUtil
 * against the previous list and dispatches the result to the adapter. isCostumer is read on each
 * bind to decide whether the customer fields appear, and a row click passes its item to
 * itemClickListener.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.domain.model.VehicleLastPositionModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.extensions.validateInlineField
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemVehicleRowBinding

class VehicleListAdapter : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {

    /**
     * Read on every bind, so changing it affects only rows bound afterwards; rows already on
     * screen keep their look until they are rebound.
     */
    var isCostumer = false
    var vehicleList: List<VehicleListItemModel> = emptyList()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    /**
     * The default does nothing, so clicks before a listener is assigned are ignored.
     */
    var itemClickListener: (VehicleListItemModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVehicleRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount() = vehicleList.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(vehicleList[position])
    }

    inner class ViewHolder(
        private val binding: ItemVehicleRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view, visibility included, is set on each bind so that a recycled row keeps
         * nothing from the vehicle it showed before.
         */
        fun bind(vehicleItem: VehicleListItemModel) {
            binding.run {
                vehicleStateImageView.setBackgroundResource(setVehicleStateBackground(vehicleItem))
                licensePlateTextView.text = vehicleItem.licensePlate
                hourDateTextView.text = vehicleItem.lastPosition.lastTransmission
                vehicleDescriptionTextView.text = handleVehicleDescription(vehicleItem)
                vehicleLocationTextView.text = handleLocation(vehicleItem.lastPosition)
                handleCustomerName(binding, vehicleItem.costumerName)
            }

            itemView.setOnClickListener {
                itemClickListener(vehicleItem)
            }
        }

        /**
         * Only ignition ON gets the teal circle; every other state gets the red one.
         */
        private fun setVehicleStateBackground(vehicleItem: VehicleListItemModel): Int {
            return if (vehicleItem.lastPosition.ignition == IgnitionStateEnum.ON)
                R.drawable.ic_circle_teal
            else
                R.drawable.ic_circle_red
        }

        /**
         * The fields are passed in the order model, colour, brand, and that order decides how they
         * are joined.
         */
        private fun handleVehicleDescription(vehicleItem: VehicleListItemModel) =
            String().validateInlineField(
                listOf(
                    vehicleItem.model,
                    vehicleItem.color,
                    vehicleItem.brand
                )
            )

        /**
         * The fields are passed in the order address, number, district, city.
         */
        private fun handleLocation(vehiclePosition: VehicleLastPositionModel) =
            String().validateInlineField(
                listOf(
                    vehiclePosition.address,
                    vehiclePosition.number,
                    vehiclePosition.district,
                    vehiclePosition.city,
                )
            )

        /**
         * Customers never see the customer fields; for everyone else both views are shown and the
         * text is set even when the name is null.
         */
        private fun handleCustomerName(binding: ItemVehicleRowBinding, costumerName: String?) {
            if (isCostumer) {
                binding.costumerIcon.isVisible = false
                binding.costumerNameTextView.isVisible = false
            } else {
                binding.costumerIcon.isVisible = true
                binding.costumerNameTextView.isVisible = true
                binding.costumerNameTextView.text = costumerName
            }
        }
    }
}
