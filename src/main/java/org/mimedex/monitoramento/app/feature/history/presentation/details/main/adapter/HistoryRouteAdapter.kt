/*
 * Shows history detail rows as a vertical timeline in a RecyclerView. Each row gets a dot coloured
 * by ignition state, the address, a date split into day, hour and minute, and a nested sub-detail
 * list built by the mapper that `type` selects. Assigning `list` diffs the old items against the
 * new ones, dispatches the updates, and then rebinds the edge rows, because the top and bottom
 * circle views depend on position. `type` is read at bind time, so it should be set before rows
 * bind; while it is null the nested lists stay empty. Clicks on a row or on any of its nested rows
 * pass the row's item to `itemClickListener`.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemHistoryDetailsRowBinding
import org.mimedex.monitoramento.app.feature.history.domain.mapper.HistorySubDetailsListMapper
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySubDetailListItemModel
import org.mimedex.monitoramento.app.feature.history.presentation.adapter.HistorySubDetailsAdapter
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.model.HistoryTypeEnum

class HistoryRouteAdapter : RecyclerView.Adapter<HistoryRouteAdapter.ViewHolder>() {
    var type: HistoryTypeEnum? = null

    var list: List<HistoryDetailsListItemModel> = listOf()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            diffResult.dispatchUpdatesTo(this)
            // This is captured before `field` is replaced, so the old last row is still known. For
            // example, growing from 3 to 5 items rebinds positions 0, 2 and 4.
            val oldLastPosition = field.lastIndex
            field = value
            // The first and last rows end the timeline, so the rows that gain or lose that place
            // are bound again even when their items are unchanged.
            listOf(0, oldLastPosition, value.lastIndex).filter { it in value.indices }.distinct()
                .forEach { notifyItemChanged(it) }
        }

    var itemClickListener: (HistoryDetailsListItemModel) -> Unit = {}

    inner class ViewHolder(private val binding: ItemHistoryDetailsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryDetailsListItemModel, position: Int) {
            val context = itemView.context

            with (binding) {
                handleTopAndBottomView(position, this)
                historyIgnitionState.setBackgroundResource(setVehicleStateBackground(item.ignition))
                historyAddressTextView.text = item.address
                handleAdapter(this, item)
                // `take(10)` tolerates short strings, but the `substring` calls below throw if
                // `date` has fewer than 16 characters. Characters 11–12 become the hour and 14–15
                // the minutes.
                historyDateTextView.text = item.date.take(10)
                historyTimeTextView.text = item.time
                historyHourTextView.text = context.getString(
                    R.string.history_detail_hour,
                    item.date.substring(startIndex = 11, endIndex = 13)
                )
                historyMinutesTextView.text = context.getString(
                    R.string.history_detail_minute,
                    item.date.substring(startIndex = 14, endIndex = 16)
                )
            }

            itemView.setOnClickListener { itemClickListener(item) }
        }

        /**
         * The branches are checked in order, so a single-item list hides both circles before the
         * first/last rules apply. The check uses the adapter's current `list` size, not the size
         * at the time of binding.
         */
        private fun handleTopAndBottomView(position: Int, binding: ItemHistoryDetailsRowBinding) {
            when {
                list.size == 1 -> {
                    binding.topCircleView.visibility = View.GONE
                    binding.bottomCircleView.visibility = View.GONE
                }
                position == 0 -> {
                    binding.topCircleView.visibility = View.GONE
                    binding.bottomCircleView.visibility = View.VISIBLE
                }
                position == list.size - 1 -> {
                    binding.topCircleView.visibility = View.VISIBLE
                    binding.bottomCircleView.visibility = View.GONE
                }
                else -> {
                    binding.topCircleView.visibility = View.VISIBLE
                    binding.bottomCircleView.visibility = View.VISIBLE
                }
            }
        }

        private fun handleAdapter(
            binding: ItemHistoryDetailsRowBinding,
            item: HistoryDetailsListItemModel
        ) {
            // A fresh nested adapter is created on every bind, so a recycled holder never keeps
            // the previous item's sub-details.
            val rvAdapter = HistorySubDetailsAdapter()
            rvAdapter.submitList(handleSubDetailsList(item))

            binding.subDetailsRecyclerView.apply {
                adapter = rvAdapter
                // Suppressing layout blocks layout passes and scrolling inside the nested list.
                suppressLayout(true)
            }

            // A click on any nested row reports the outer row's item, not the sub-detail that was
            // tapped.
            rvAdapter.itemClickListener = { itemClickListener(item) }
        }

        private fun handleSubDetailsList(item: HistoryDetailsListItemModel): List<HistorySubDetailListItemModel> {
            return when (type) {
                HistoryTypeEnum.ROUTE -> HistorySubDetailsListMapper.mapHistoryRouteSubDetails(item)
                HistoryTypeEnum.STOPS -> HistorySubDetailsListMapper.mapHistoryStopsSubDetails(item)
                else -> emptyList()
            }
        }

        /**
         * Only `ON` gives teal; every other ignition state falls through to red.
         */
        private fun setVehicleStateBackground(ignitionState: IgnitionStateEnum) =
            if (ignitionState == IgnitionStateEnum.ON) R.drawable.ic_circle_teal else R.drawable.ic_circle_red
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHistoryDetailsRowBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }
}
