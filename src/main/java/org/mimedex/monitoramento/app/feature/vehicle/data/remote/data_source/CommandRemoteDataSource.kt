/*
 * Fetches a vehicle's command list and executes a command through a remote service, exposing each
 * as a Flow that emits one mapped domain value. Each call passes a CommandService request through
 * requestWrapper.wrapper. CommandRemoteMapper then turns the response into a domain model. A
 * logged flag on the result is checked, and UnauthorizedException is thrown when it is false.
 * Executing a command also throws CommandNotExecutedException when the response's error flag is
 * set.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.exceptions.CommandNotExecutedException
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.mapper.CommandRemoteMapper
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.service.CommandService
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandExecutedModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.ExecuteCommandRequest

class CommandRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: CommandService
) {

    /**
     * The request runs only when the flow is collected, and each new collection repeats it; any
     * thrown exception reaches the collector.
     */
    fun getCommandList(commandListRequest: CommandTelemetryListRequest): Flow<List<CommandListItemModel>> {
        return flow {
            emit(mapCommandList(commandListRequest))
        }
    }

    private suspend fun mapCommandList(commandListRequest: CommandTelemetryListRequest): List<CommandListItemModel> = with(
        CommandRemoteMapper
    ) {
        val commandListResponse = listToDomain(requestWrapper.wrapper {
            service.getCommandList(
                commandListRequest.token,
                commandListRequest.limit,
                commandListRequest.offset,
                commandListRequest.vehicleId
            )
        })

        return with(commandListResponse) {
            // The login check runs on the whole mapped response, and only afterwards is its list
            // extracted, so an unauthorized response never yields a list.
            commandListResponse.validateRequest(commandListResponse.logged).list
        }
    }

    fun executeCommand(executeCommandRequest: ExecuteCommandRequest): Flow<CommandExecutedModel> {
        return flow {
            emit(mapCommandExecuted(executeCommandRequest))
        }
    }

    private suspend fun mapCommandExecuted(executeCommandRequest: ExecuteCommandRequest): CommandExecutedModel = with(CommandRemoteMapper) {
        val commandExecutedResponse = commandToDomain(requestWrapper.wrapper {
            service.executeCommand(
                executeCommandRequest.token,
                executeCommandRequest.vehicleId,
                executeCommandRequest.commandId,
                executeCommandRequest.modelId
            )
        })

        // Error is checked before logged, so a response that is both in error and not logged
        // throws CommandNotExecutedException rather than UnauthorizedException.
        if (commandExecutedResponse.error) {
            throw CommandNotExecutedException()
        }

        return commandExecutedResponse.validateRequest(commandExecutedResponse.logged)
    }

    /**
     * Returns the receiver unchanged when logged is true, so the check can sit inline in a return
     * expression; otherwise throws UnauthorizedException.
     */
    private fun <T> T.validateRequest(logged: Boolean): T {
        if (!logged) {
            throw UnauthorizedException()
        }
        return this
    }
}
