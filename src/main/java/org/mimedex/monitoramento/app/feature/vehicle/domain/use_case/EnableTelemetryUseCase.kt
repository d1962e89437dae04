/*
 * Checks the parameters for turning telemetry on and maps them into a TelemetryRequest for
 * TelemetryRepository.enableTelemetry, returning its Flow. Along the way the radius is scaled down
 * by 100 and the speed is widened from Int to Double; null values pass through as null.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryEnabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TelemetryRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TelemetryRepository

class EnableTelemetryUseCase(
    scope: CoroutineScope,
    private val repository: TelemetryRepository
) : UseCase<TelemetryEnabledModel, EnableTelemetryUseCase.Params>(scope) {

    override fun run(params: Params?): Flow<TelemetryEnabledModel> {
        // The checks follow the same order as the other use cases: missing params, then a blank
        // token, then a null vehicle id. All of them throw before any Flow is created.
        if (params == null) throw MissingParamsException()
        if (params.token.isNullOrBlank()) throw EmptyTokenException()
        if (params.vehicleId == null) throw EmptyVehicleIdException()
        return repository.enableTelemetry(
            TelemetryRequest(
                token = params.token,
                vehicleId = params.vehicleId,
                type = params.type,
                radius = params.radius.divRadius(),
                audio = params.audio,
                latitude = params.latitude,
                longitude = params.longitude,
                speed = params.speed?.toDouble()
            )
        )
    }

    /**
     * The ?. chain keeps null as null. Otherwise the value is divided as a Double, so 250 gives
     * 2.5 rather than the integer 2.
     */
    private fun Int?.divRadius(): Double? = this?.toDouble()?.div(100)

    /**
     * Only audio has a default, so callers may leave it out; every other field must be given, even
     * when its value is null.
     */
    data class Params(
        val token: String?,
        val vehicleId: Int?,
        val type: Int,
        val radius: Int?,
        val audio: String? = null,
        val latitude: Double?,
        val longitude: Double?,
        val speed: Int?
    )
}
