/*
 * Compares two snapshots of a list so DiffUtil can work out which positions changed.
 */
package org.mimedex.monitoramento.app.common.utils.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Items and their contents are both compared with equals.
 */
class DiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    /**
     * Because identity is plain equals, an item whose fields change counts as removed and
     * inserted, not as changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
