/*
 * Lists the commands on the vehicle details command tab. Assigning commandList diffs it against
 * the current list, so RecyclerView updates only the changed rows. Each bound row passes its
 * command to itemClickListener on a tap. The listener starts as a no-op and is read when the tap
 * happens, so setting it later also covers rows that are already bound.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.command.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.common.utils.adapter.DiffCallback
import org.mimedex.monitoramento.app.databinding.ItemCommandRowBinding
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel

class VehicleDetailsCommandListAdapter : RecyclerView.Adapter<VehicleDetailsCommandListAdapter.ViewHolder>() {

    /**
     * The diff compares the old list (field) with the new one before field is replaced.
     */
    var commandList: List<CommandListItemModel> = emptyList()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(field, value))
            diffResult.dispatchUpdatesTo(this)
            field = value
        }

    var itemClickListener: (CommandListItemModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        val binding = ItemCommandRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount() = commandList.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below getItemCount, which reads the same commandList.
        holder.bind(commandList[position])
    }

    inner class ViewHolder(
        private val binding: ItemCommandRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(command: CommandListItemModel) {
            binding.commandTextView.text = command.name

            // The listener is replaced on every bind so a recycled row reports its current item.
            itemView.setOnClickListener {
                itemClickListener(command)
            }
        }
    }
}
