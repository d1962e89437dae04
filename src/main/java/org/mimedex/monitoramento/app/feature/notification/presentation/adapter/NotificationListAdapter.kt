/*
 * Shows notification rows in a RecyclerView, each with its message and hour/date text. Assigning a
 * new list works out the differences from the current list and sends item-level change events to
 * the adapter, so the list is not redrawn in full.
 */
package org.mimedex.monitoramento.app.feature.notification.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemNotificationRowBinding
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel

class NotificationListAdapter : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    /**
     * The old list is still held in field while the diff is worked out and dispatched. The new
     * value is stored only after that, so the comparison sees both lists.
     */
    var notificationList: List<NotificationListItemModel> = listOf()
        set(value) {
            val diffCallback = DiffCallback(field, value)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount() = notificationList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(notificationList[position])

    inner class ViewHolder(private val binding: ItemNotificationRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Writes the item's message and hourDate straight into the row's two text views, with no
        // formatting.
        fun bind(notificationItem: NotificationListItemModel) {
            binding.notificationTextView.text = notificationItem.message
            binding.notificationHourDateTextView.text = notificationItem.hourDate
        }
    }
}
