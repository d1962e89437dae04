/*
 * Immutable reply with a message plus success and logged flags.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model

data class TelemetryEnabledModel(
    val message: String,
    val success: Boolean,
    val logged: Boolean
)
