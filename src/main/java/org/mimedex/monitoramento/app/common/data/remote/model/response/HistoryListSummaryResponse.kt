/*
 * Gson model of a vehicle history summary, keyed by Portuguese JSON names. Durations and the
 * processing date arrive as strings, speeds and distance as doubles, and VehicleRemoteMapper
 * replaces nulls with empty or 0.0.
 */
package org.mimedex.monitoramento.app.common.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class HistoryListSummaryResponse(
    @SerializedName("tempoMotorOcioso")
    val idleEngineTime: String?,
    @SerializedName("velocidadeMaxima")
    val maxSpeed: Double?,
    @SerializedName("dataProcessamento")
    val lastUpdated: String?,
    @SerializedName("distanciaTotal")
    val totalDistance: Double?,
    @SerializedName("tempoMotorLigado")
    val startedEngineTime: String?,
    @SerializedName("velocidadeMedia")
    val averageSpeed: Double?
)
