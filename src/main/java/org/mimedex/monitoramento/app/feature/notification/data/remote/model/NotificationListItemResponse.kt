/*
 * One notification entry as Gson reads it; hourDate comes from the key "data", which the enclosing
 * body also uses for its entry list.
 */
package org.mimedex.monitoramento.app.feature.notification.data.remote.model

import com.google.gson.annotations.SerializedName

data class NotificationListItemResponse(
    @SerializedName("data")
    val hourDate: String?,
    @SerializedName("mensagem")
    val message: String?,
    @SerializedName("veiculoId")
    val vehicleId: Int?,
    @SerializedName("alertaId")
    val alertId: Int?,
    @SerializedName("cercaId")
    val fenceId: Int?
)
