/*
 * Gson model for the report totals: durations stay as unparsed strings, while speeds and distance
 * are nullable Doubles whose units this code does not fix.
 */
package org.mimedex.monitoramento.app.feature.history.data.remote.model

import com.google.gson.annotations.SerializedName

data class HistorySummaryResponse(
    @SerializedName("tempoMotorOcioso")
    val idleEngineTime: String?,

    @SerializedName("tempoIgnicaoLigada")
    val startedEngineTime: String?,

    @SerializedName("velocidadeMaxima")
    val maxSpeed: Double?,

    @SerializedName("distanciaTotal")
    val totalDistance: Double?,

    @SerializedName("velocidadeMedia")
    val averageSpeed: Double?,
)
