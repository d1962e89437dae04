/*
 * Holds a required token plus optional paging, vehicle id, plate, position and speed values for
 * vehicle listing.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model.request

data class VehicleListRequest(
    val token: String,
    val limit: Int?,
    val offset: Int?,
    val vehicleId: Int?,
    val licensePlate: String?,
    val latitude: Double?,
    val longitude: Double?,
    val speed: Double?,
)
