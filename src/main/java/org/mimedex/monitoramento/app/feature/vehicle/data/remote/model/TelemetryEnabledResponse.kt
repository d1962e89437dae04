/*
 * Gson model of the reply to enabling telemetry. TelemetryRemoteMapper turns a null success into
 * false.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.model

import com.google.gson.annotations.SerializedName

data class TelemetryEnabledResponse(
    @SerializedName("mensagem")
    val message: String?,
    @SerializedName("sucesso")
    val success: Boolean?,
    @SerializedName("logado")
    val logged: Boolean?
)
