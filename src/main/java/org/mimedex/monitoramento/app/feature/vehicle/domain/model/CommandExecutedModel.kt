/*
 * Immutable result holding an error flag, a message, a vehicle id and a logged flag.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model

data class CommandExecutedModel(
    val error: Boolean,
    val message: String,
    val vehicleId: Int,
    val logged: Boolean
)
