/*
 * Checks the parameters for running a command on a vehicle and forwards them as an
 * ExecuteCommandRequest to CommandRepository.executeCommand, returning that Flow. commandId and
 * modelId are non-null Ints that pass through unchecked.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandExecutedModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.ExecuteCommandRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.CommandRepository

class ExecuteCommandUseCase(
    scope: CoroutineScope,
    private val repository: CommandRepository
) : UseCase<CommandExecutedModel, ExecuteCommandUseCase.Params>(scope) {

    /**
     * Throws before the repository is reached: MissingParamsException for null params,
     * EmptyTokenException for a null or blank token, then EmptyVehicleIdException for a null
     * vehicle id.
     */
    override fun run(params: Params?): Flow<CommandExecutedModel> {
        if (params == null) throw MissingParamsException()
        if (params.token.isNullOrBlank()) throw EmptyTokenException()
        if (params.vehicleId == null) throw EmptyVehicleIdException()
        return repository.executeCommand(
            ExecuteCommandRequest(
                token = params.token,
                vehicleId = params.vehicleId,
                commandId = params.commandId,
                modelId = params.modelId
            )
        )
    }

    /**
     * token and vehicleId may be null here and are rejected in run, while commandId and modelId
     * cannot be null.
     */
    data class Params(
        val token: String?,
        val vehicleId: Int?,
        val commandId: Int,
        val modelId: Int
    )
}
