/*
 * Gson model of the reply to disabling telemetry. TelemetryRemoteMapper defaults a null logged to
 * true.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.model

import com.google.gson.annotations.SerializedName

data class TelemetryDisabledResponse(
    @SerializedName("mensagem")
    val message: String?,
    @SerializedName("sucesso")
    val success: Boolean?,
    @SerializedName("logado")
    val logged: Boolean?
)
