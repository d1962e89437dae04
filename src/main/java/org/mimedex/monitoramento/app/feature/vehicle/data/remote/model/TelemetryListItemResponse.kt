/*
 * Gson maps one telemetry entry from a list response onto these fields, and any key missing from
 * the JSON is left null.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.model

import com.google.gson.annotations.SerializedName

data class TelemetryListItemResponse(
    @SerializedName("ativo") val enabled: Boolean?,
    @SerializedName("tipo") val type: Int?,
    @SerializedName("nome") val name: String?,
    @SerializedName("id") val id: Int?,
)
