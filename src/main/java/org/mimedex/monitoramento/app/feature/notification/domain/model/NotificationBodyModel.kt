/*
 * Holds a list of notification items with its filtered and nullable total record counts.
 */
package org.mimedex.monitoramento.app.feature.notification.domain.model

data class NotificationBodyModel(
    val recordsFiltered: Int,
    val list: List<NotificationListItemModel>,
    val recordsTotal: Int?
) {
    companion object {
        /**
         * Zero counts, no items.
         */
        val EMPTY = NotificationBodyModel(
            recordsFiltered = 0,
            list = emptyList(),
            recordsTotal = 0
        )
    }
}
