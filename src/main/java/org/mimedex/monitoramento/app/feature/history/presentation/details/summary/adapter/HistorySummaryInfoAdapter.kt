/*
 * Renders history summary info rows, each with an optional icon on a primary-colour tinted
 * background, a title and a text value. Assigning summaryList diffs the new list against the
 * current one and notifies the RecyclerView. Only the first row forwards taps to
 * itemClickListener.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.setBackgroundTint
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemVehicleInfoRowBinding
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryListItemModel

/**
 * Index of the single row that gets a click listener.
 */
private const val FIRST_ITEM_LIST_POSITION = 0

class HistorySummaryInfoAdapter :
    RecyclerView.Adapter<HistorySummaryInfoAdapter.ViewHolder>() {

    /**
     * The diff runs on the calling thread before the field changes. For example, going from an
     * empty list to three items dispatches one insertion of three rows at position 0.
     */
    var summaryList: List<HistorySummaryListItemModel> = emptyList()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    /**
     * Defaults to a no-op, so tapping the first row before a listener is set does nothing. The
     * lambda is read at click time, so replacing it also affects a row that is already bound.
     */
    var itemClickListener: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVehicleInfoRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = summaryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(summaryList[position], position)
    }

    inner class ViewHolder(private val binding: ItemVehicleInfoRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(infoItem: HistorySummaryListItemModel, position: Int) {
            binding.apply {
                infoItem.icon?.let(iconImageView::setImageResource)
                iconImageView.setBackgroundTint(R.color.primary_color)
                titleTextView.setText(infoItem.title)
                messageTextView.text = infoItem.info
            }

            // Only the first row is made clickable here; a holder recycled to another row loses
            // the listener.
            if (position == FIRST_ITEM_LIST_POSITION) {
                itemView.setOnClickListener {
                    itemClickListener()
                }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }
}
