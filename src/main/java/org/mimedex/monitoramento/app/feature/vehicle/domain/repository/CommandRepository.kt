/*
 * Declares the command data contract: callers such as ExecuteCommandUseCase pass a request object
 * and get the result back as a Flow.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandExecutedModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.ExecuteCommandRequest

interface CommandRepository {

    /**
     * ExecuteCommandUseCase calls this only after checking the token and vehicle id.
     */
    fun executeCommand(executeCommandRequest: ExecuteCommandRequest): Flow<CommandExecutedModel>

    /**
     * Takes the same request type as TelemetryRepository.getTelemetryList.
     */
    fun getCommandList(commandListRequest: CommandTelemetryListRequest): Flow<List<CommandListItemModel>>
}
