/*
 * Shows telemetry entries as RecyclerView rows, each with a name and a state label whose
 * background tint depends on whether the state is enabled. Assigning telemetryList runs DiffUtil
 * between the old and new lists and dispatches the result as change notifications to the adapter.
 * Each row's click hands its bound item to itemClickListener, which callers assign after
 * construction.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.telemetry.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.setBackgroundTint
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemTelemetryRowBinding
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryStateEnum
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel

class VehicleDetailsTelemetryListAdapter: RecyclerView.Adapter<VehicleDetailsTelemetryListAdapter.ViewHolder>() {

    /**
     * Rows are matched through DiffCallback, so the diff only notifies the positions it reports as
     * changed.
     */
    var telemetryList: List<TelemetryListItemModel> = emptyList()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    /**
     * The default does nothing, so rows can be clicked safely before a listener is assigned.
     */
    var itemClickListener: (TelemetryListItemModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTelemetryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount() = telemetryList.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(telemetryList[position])
    }

    inner class ViewHolder(
        private val binding: ItemTelemetryRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the state of the item last bound to this holder; telemetryStateTint reads it, so
         * it must be set before the tint is computed.
         */
        private var telemetryState = TelemetryStateEnum.DISABLED
        fun bind(telemetry: TelemetryListItemModel) {
            binding.telemetryDescriptionTextView.text = telemetry.name

            telemetryState = telemetry.state
            binding.telemetryStateTextView.setBackgroundTint(telemetryStateTint())
            binding.telemetryStateTextView.text = telemetry.state.title

            // The listener is replaced on every bind, so a recycled row reports its current item
            // and not the one it showed before.
            itemView.setOnClickListener {
                itemClickListener(telemetry)
            }
        }

        /**
         * Only ENABLED gets teal_700; every other state, DISABLED included, gets error_red.
         */
        private fun telemetryStateTint() =
            if(telemetryState == TelemetryStateEnum.ENABLED) R.color.teal_700 else R.color.error_red
    }
}
