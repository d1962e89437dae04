/*
 * Shows history sub-detail rows, each an icon and a text, in a RecyclerView through ListAdapter,
 * which diffs each submitted list with DefaultDiffCallback. Each bind sets the icon padding from
 * the row position, takes the text from a literal string or from a string resource, and sends
 * every row click to one shared listener.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.mimedex.monitoramento.app.common.utils.adapter.DefaultDiffCallback
import org.mimedex.monitoramento.app.databinding.ItemHistorySubDetailsBinding
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySubDetailListItemModel

class HistorySubDetailsAdapter :
    ListAdapter<HistorySubDetailListItemModel, HistorySubDetailsAdapter.ViewHolder>(
        DefaultDiffCallback()
    ) {

    /**
     * One callback serves all rows and gets no item or position. It does nothing by default.
     */
    var itemClickListener: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        binding = ItemHistorySubDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class ViewHolder(private val binding: ItemHistorySubDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: HistorySubDetailListItemModel,
            position: Int
        ) {
            val context = itemView.context
            binding.apply {
                // A holder recycled to another row drops the second row's padding.
                if (position == 1) {
                    historyDetailsIcon.setPadding(2,2,2,2)
                } else {
                    historyDetailsIcon.setPadding(0,0,0,0)
                }
                historyDetailsIcon.setImageResource(item.icon)
                // A non-blank literal text wins. Otherwise the resource text is set only when it
                // is non-blank, and the TextView keeps whatever text it already showed.
                if (item.text.isNotBlank()) {
                    historyDetailsTextView.text = item.text
                } else {
                    val res = context.getString(item.textRes)
                    if (res.isNotBlank()) {
                        historyDetailsTextView.setText(item.textRes)
                    }
                }
            }
            // The property is read when the click happens, so reassigning itemClickListener later
            // also changes what rows that are already bound do.
            itemView.setOnClickListener { itemClickListener() }
        }
    }
}
