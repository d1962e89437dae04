/*
 * Shows menu options in a RecyclerView, using DefaultDiffCallback to diff list updates. Each row
 * is inflated from ItemMenuRowBinding, bound to the option's icon and title resources, and reports
 * taps through the replaceable itemClickListener.
 */
package org.mimedex.monitoramento.app.feature.menu.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.common.utils.adapter.DefaultDiffCallback
import org.mimedex.monitoramento.app.databinding.ItemMenuRowBinding
import org.mimedex.monitoramento.app.feature.menu.domain.model.MenuOptionModel

class MenuListAdapter : ListAdapter<MenuOptionModel, MenuListAdapter.ViewHolder>(DefaultDiffCallback()) {

    /**
     * Defaults to a no-op, so a tap before a listener is assigned does nothing. The row's click
     * handler reads this property when the tap happens, so reassigning it also affects rows that
     * are already bound.
     */
    var itemClickListener: (MenuOptionModel) -> Unit = {}

    inner class ViewHolder(private val binding: ItemMenuRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: MenuOptionModel) {
            binding.optionIcon.setImageResource(option.icon)
            binding.optionTextView.setText(option.title)
            itemView.setOnClickListener { itemClickListener(option) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemMenuRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
