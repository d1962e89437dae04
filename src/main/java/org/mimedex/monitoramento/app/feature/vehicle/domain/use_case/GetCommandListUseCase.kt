/*
 * Validates the caller's token and vehicle id, wraps them with the optional paging values in a
 * command-list request, and returns the repository's flow unchanged, empty lists included.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.CommandRepository

class GetCommandListUseCase(
    scope: CoroutineScope,
    private val repository: CommandRepository,
) : UseCase<List<CommandListItemModel>, GetCommandListUseCase.Params>(scope) {
    override fun run(params: Params?): Flow<List<CommandListItemModel>> {
        // Each lambda throws its own exception instead of returning a message, so callers get the
        // domain exception rather than the standard one. The checks run in order, so a null Params
        // reports missing params before the token or the id is looked at.
        checkNotNull(params) { throw MissingParamsException() }
        require(!params.token.isNullOrBlank()) { throw EmptyTokenException() }
        requireNotNull(params.vehicleId) { throw EmptyVehicleIdException() }

        return repository.getCommandList(
            commandListRequest = CommandTelemetryListRequest(
                token = params.token,
                limit = params.limit,
                offset = params.offset,
                vehicleId = params.vehicleId,
            )
        )
    }

    /**
     * limit and offset default to null and are passed through as given.
     */
    data class Params(
        val token: String?,
        val limit: Int? = null,
        val offset: Int? = null,
        val vehicleId: Int?
    )
}
