/*
 * Top-level reply: body under "retorno" and login flag under "logado", both nullable for the
 * mapper.
 */
package org.mimedex.monitoramento.app.feature.notification.data.remote.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("retorno")
    val response: NotificationBodyResponse?,
    @SerializedName("logado")
    val logged: Boolean?
)
