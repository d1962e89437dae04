/*
 * Renders history speed rows with a title and a value, refreshing the RecyclerView through a
 * DiffUtil pass whenever summaryList is reassigned. The second row's container gets a gray tint,
 * and no row handles clicks.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.setBackgroundTint
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemVehicleInfoBinding
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryListItemModel

class HistorySummarySpeedAdapter :
    RecyclerView.Adapter<HistorySummarySpeedAdapter.ViewHolder>() {

    var summaryList: List<HistorySummaryListItemModel> = emptyList()
        set(value) {
            // The previous list is diffed against the new one and the notifications are sent
            // before the new list is stored. The RecyclerView therefore sees only the changes
            // between the two lists, not a full reload.
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVehicleInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = summaryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along only so bind can pick out the second row.
        holder.bind(summaryList[position], position)
    }

    inner class ViewHolder(private val binding: ItemVehicleInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(infoItem: HistorySummaryListItemModel, position: Int) {
            binding.apply {
                // Positions are zero-based, so 1 selects the second row for the gray tint.
                if (position == 1) {
                    itemVehicleInfo.setBackgroundTint(R.color.gray)
                }
                titleTextView.setText(infoItem.title)
                messageTextView.text = infoItem.info
            }
        }
    }
}
