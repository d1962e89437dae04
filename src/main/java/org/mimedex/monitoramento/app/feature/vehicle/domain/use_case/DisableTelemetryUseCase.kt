/*
 * Checks the parameters for turning telemetry off and forwards a TelemetryRequest to
 * TelemetryRepository.disableTelemetry, returning its Flow unchanged. The checks run when run is
 * called, before any Flow exists, so bad input throws directly to whoever calls run.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryDisabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TelemetryRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TelemetryRepository

class DisableTelemetryUseCase(
    scope: CoroutineScope,
    private val repository: TelemetryRepository
) : UseCase<TelemetryDisabledModel, DisableTelemetryUseCase.Params>(scope) {

    /**
     * The checks run in order, so when both the token and the vehicle id are missing, the token
     * error is thrown. The checks also let the compiler treat both values as non-null below.
     */
    override fun run(params: Params?): Flow<TelemetryDisabledModel> {
        if (params == null) throw MissingParamsException()
        // isNullOrBlank rejects null, an empty string and whitespace-only tokens such as "  ".
        if (params.token.isNullOrBlank()) throw EmptyTokenException()
        if (params.vehicleId == null) throw EmptyVehicleIdException()
        // Remaining request fields keep their defaults
        return repository.disableTelemetry(
            TelemetryRequest(
                token = params.token,
                vehicleId = params.vehicleId,
                type = params.type
            )
        )
    }

    /**
     * Only type is non-nullable; token and vehicleId may arrive null and are rejected in run.
     */
    data class Params(
        val token: String?,
        val vehicleId: Int?,
        val type: Int
    )
}
