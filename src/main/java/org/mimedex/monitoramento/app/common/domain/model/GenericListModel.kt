/*
 * Wraps a list with maxQuantity and logged. Because of out T, GenericListModel<Sub> is usable as
 * GenericListModel<Super>.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class GenericListModel<out T>(
    val list: List<T>,
    val maxQuantity: Int,
    val logged: Boolean
)
