/*
 * Fetches a vehicle's telemetry through the repository after the same token and vehicle id checks
 * used for commands, and turns an empty result into an error. Validation failures are thrown when
 * run is called, while the empty-list error appears only as the returned flow is collected.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.mimedex.monitoramento.app.common.exceptions.EmptyTelemetryListException
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TelemetryRepository

class GetTelemetryListUseCase(
    scope: CoroutineScope,
    private val repository: TelemetryRepository,
) : UseCase<List<TelemetryListItemModel>, GetTelemetryListUseCase.Params>(scope) {
    override fun run(params: Params?): Flow<List<TelemetryListItemModel>> {
        checkNotNull(params) { throw MissingParamsException() }
        // A blank token, such as a string of spaces, fails the same way as a null one. vehicleId
        // only has to be non-null, so 0 or a negative id passes.
        require(!params.token.isNullOrBlank()) { throw EmptyTokenException() }
        requireNotNull(params.vehicleId) { throw EmptyVehicleIdException() }

        return repository.getTelemetryList(
            telemetryListRequest = CommandTelemetryListRequest(
                token = params.token,
                limit = params.limit,
                offset = params.offset,
                vehicleId = params.vehicleId,
            )
        ).map {
            // Every emission is checked, so a collector gets EmptyTelemetryListException instead
            // of an empty list, and the flow stops there.
            if (it.isEmpty()) throw EmptyTelemetryListException()

            return@map it
        }
    }

    data class Params(
        val token: String?,
        val limit: Int? = null,
        val offset: Int? = null,
        val vehicleId: Int?
    )
}
