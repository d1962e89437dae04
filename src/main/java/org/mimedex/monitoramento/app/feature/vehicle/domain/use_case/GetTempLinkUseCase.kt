/*
 * Either generates or checks a temporary link for a vehicle, and whether checkTempLink is set
 * decides which repository call is made. Both paths share the token and vehicle id checks and
 * build a TempLinkRequest from the same fields.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TempLinkModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TempLinkRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TempLinkRepository

class GetTempLinkUseCase(
    scope: CoroutineScope,
    private val repository: TempLinkRepository,
) : UseCase<TempLinkModel, GetTempLinkUseCase.Params>(scope) {
    override fun run(params: Params?): Flow<TempLinkModel> {
        checkNotNull(params) { throw MissingParamsException() }
        require(!params.token.isNullOrBlank()) { throw EmptyTokenException() }
        requireNotNull(params.vehicleId) { throw EmptyVehicleIdException() }

        // Only null selects generation. Any set value, false as well as true, goes to
        // checkTempLink, so Params(token, 5, checkTempLink = false) still checks rather than
        // generates.
        return if (params.checkTempLink == null) {
            repository.generateTempLink(
                tempLinkRequest = TempLinkRequest(
                    token = params.token,
                    vehicleId = params.vehicleId,
                    time = params.time,
                )
            )
        } else {
            // checkTempLink is forwarded as given, so the repository receives the caller's true or
            // false.
            repository.checkTempLink(
                tempLinkRequest = TempLinkRequest(
                    token = params.token,
                    vehicleId = params.vehicleId,
                    time = params.time,
                    checkTempLink = params.checkTempLink
                )
            )
        }
    }

    /**
     * time and checkTempLink default to null, so a Params holding only a token and a vehicleId
     * generates a link.
     */
    data class Params(
        val token: String?,
        val vehicleId: Int?,
        val time: Int? = null,
        val checkTempLink: Boolean? = null,
    )
}
