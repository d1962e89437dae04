/*
 * Push notification payload with empty-text defaults, a "Geral" channel default and mutable,
 * nullable target ids.
 */
package org.mimedex.monitoramento.app.common.data.remote.model.response

data class PushNotificationResponse(
    val title: String = "",
    val text: String = "",
    val channel: String = "Geral",
    var vehicleId: Int? = null,
    var fenceId: Int? = null,
    var alertId: Int? = null,
)
