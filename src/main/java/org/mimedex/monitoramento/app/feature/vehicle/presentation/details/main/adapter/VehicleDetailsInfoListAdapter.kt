/*
 * Fills the vehicle details info list: each assignment to infoList updates RecyclerView through
 * the shared DiffCallback, and each reused row is rebound from the list entry at its position,
 * keeping no state of its own.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemVehicleInfoRowBinding
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.VehicleDetailsInfoModel

/**
 * Vehicle info rows: a title resource and its text. The rows are not clickable.
 */
class VehicleDetailsInfoListAdapter : RecyclerView.Adapter<VehicleDetailsInfoListAdapter.ViewHolder>() {

    /**
     * Compares the previous list with the new one through DiffCallback, dispatches the changes,
     * then stores the new list.
     */
    var infoList: List<VehicleDetailsInfoModel> = emptyList()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Not attached to parent here; RecyclerView attaches the row itself and uses parent only
        // for the layout params.
        val binding = ItemVehicleInfoRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = infoList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(infoList[position])
    }

    inner class ViewHolder(private val binding: ItemVehicleInfoRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(infoItem: VehicleDetailsInfoModel) {
            binding.apply {
                // The Int overload of setText reads title as a string resource id, so it must name
                // an existing string or Resources throws; info is shown exactly as given.
                titleTextView.setText(infoItem.title)
                messageTextView.text = infoItem.info
            }
        }
    }
}
