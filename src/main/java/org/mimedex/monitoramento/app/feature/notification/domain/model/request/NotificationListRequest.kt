/*
 * Parameters for a notification list query; limit and offset default to null when omitted.
 */
package org.mimedex.monitoramento.app.feature.notification.domain.model.request

data class NotificationListRequest(
    val token: String,
    val limit: Int? = null,
    val offset: Int? = null,
    val latitude: Double?,
    val longitude: Double?,
    val speed: Double?
)
