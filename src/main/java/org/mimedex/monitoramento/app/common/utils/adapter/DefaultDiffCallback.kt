/*
 * A reusable item callback for RecyclerView list adapters whose items define value equality.
 */
package org.mimedex.monitoramento.app.common.utils.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * For ListAdapters of data classes: items and their contents are both compared with equals.
 */
class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    /**
     * The lint warning about equals on contents is silenced because the item type is generic.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
