/*
 * Only token and vehicleId are required; time and checkTempLink default to null.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model.request

data class TempLinkRequest(
    val token: String,
    val vehicleId: Int,
    val time: Int? = null,
    val checkTempLink: Boolean? = null
)
