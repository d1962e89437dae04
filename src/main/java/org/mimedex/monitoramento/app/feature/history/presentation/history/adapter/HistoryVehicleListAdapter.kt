/*
 * Shows a list of vehicles on the history screen, one row per vehicle with its plate, a
 * description and an optional history summary. ListAdapter diffs each submitted list with
 * DefaultDiffCallback and calls onBindViewHolder for changed rows; bind fills the row and hands
 * clicks to the adapter's itemClickListener. The summary part fills a nested RecyclerView through
 * a fresh HistorySubDetailsAdapter, fed by HistorySummaryListMapper.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.common.domain.model.HistoryListSummaryModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.extensions.validateInlineField
import org.mimedex.monitoramento.app.common.utils.adapter.DefaultDiffCallback
import org.mimedex.monitoramento.app.databinding.ItemVehicleHistoryRowBinding
import org.mimedex.monitoramento.app.feature.history.domain.mapper.HistorySummaryListMapper
import org.mimedex.monitoramento.app.feature.history.presentation.adapter.HistorySubDetailsAdapter

class HistoryVehicleListAdapter :
    ListAdapter<VehicleListItemModel, RecyclerView.ViewHolder>(DefaultDiffCallback<VehicleListItemModel>()) {

    /**
     * Invoked with the clicked row's item; it defaults to a no-op, so rows are clickable before a
     * listener is set.
     */
    var itemClickListener: (VehicleListItemModel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder =
        ViewHolder(
            binding =
                ItemVehicleHistoryRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder and ignores
        // viewType.
        with(holder as ViewHolder) {
            val vehicleItem = getItem(position)
            bind(vehicleItem)
        }
    }

    inner class ViewHolder(
        private val binding: ItemVehicleHistoryRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vehicleItem: VehicleListItemModel) {
            with(binding) {
                licensePlateTextView.text = vehicleItem.licensePlate
                // Model, colour and brand are passed in that order, so the helper sees them in
                // that sequence.
                vehicleDescriptionTextView.text = handleVehicleDescription(vehicleItem)
                handleSummary(this, vehicleItem.historyListSummary)
                // The listener is set again on every bind so that a recycled row reports its
                // current item. It reads the adapter's itemClickListener at click time, so a
                // listener assigned after binding still receives the click.
                root.setOnClickListener {
                    this@HistoryVehicleListAdapter.itemClickListener(vehicleItem)
                }
            }
        }

        private fun handleVehicleDescription(vehicleItem: VehicleListItemModel): String =
            String().validateInlineField(
                listOf(vehicleItem.model, vehicleItem.color, vehicleItem.brand),
            )

        private fun handleSummary(
            binding: ItemVehicleHistoryRowBinding,
            item: HistoryListSummaryModel
        ) {
            with(binding){
                // The summary is only shown when there is an update time and a travelled distance;
                // a recycled row hides the one it showed before.
                if(item.lastUpdated.isBlank() || item.totalDistance == 0.0){
                    hourDateTextView.isVisible = false
                    historySummaryRecyclerView.isVisible = false
                    return
                }

                // A new sub-adapter is made on each bind instead of reusing the previous one, so a
                // recycled row never keeps the rows of the vehicle it showed before.
                val subDetailsAdapter = HistorySubDetailsAdapter()
                subDetailsAdapter.submitList(HistorySummaryListMapper.mapSummaryMainList(historyListSummary = item))

                hourDateTextView.apply {
                    isVisible = true
                    text = item.lastUpdated
                }

                historySummaryRecyclerView.apply {
                    isVisible = true
                    adapter = subDetailsAdapter
                    // Layout and scroll calls on the nested list are suppressed only after its
                    // adapter is attached, so the summary stays static inside the scrolling outer
                    // list.
                    suppressLayout(true)
                }

            }
        }

    }
}
