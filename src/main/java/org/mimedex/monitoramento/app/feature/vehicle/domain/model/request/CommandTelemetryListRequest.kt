/*
 * Paging inputs limit and offset are nullable but have no defaults.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model.request

data class CommandTelemetryListRequest(
    val token: String,
    val limit: Int?,
    val offset: Int?,
    val vehicleId: Int
)
