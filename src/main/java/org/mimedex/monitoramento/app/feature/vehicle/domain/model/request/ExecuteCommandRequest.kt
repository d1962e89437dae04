/*
 * Groups a token with vehicle, command and model ids; all four fields are required.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model.request

data class ExecuteCommandRequest(
    val token: String,
    val vehicleId: Int,
    val commandId: Int,
    val modelId: Int
)
