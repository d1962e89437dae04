/*
 * One notification entry: its time text, message and three numeric identifiers.
 */
package org.mimedex.monitoramento.app.feature.notification.domain.model

data class NotificationListItemModel(
    val hourDate: String,
    val message: String,
    val vehicleId: Int,
    val alertId: Int,
    val fenceId: Int,
)
