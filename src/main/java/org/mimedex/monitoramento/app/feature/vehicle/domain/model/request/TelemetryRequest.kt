/*
 * Only token, vehicleId and type are required; the five optional fields default to null when
 * omitted.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model.request

data class TelemetryRequest(
    val token: String,
    val vehicleId: Int,
    val type: Int,
    val radius: Double? = null,
    val audio: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val speed: Double? = null
)
