/*
 * Turns temporary-link requests for a vehicle into cold flows that call the remote service, run
 * the call through the request wrapper, map the response to a domain model and emit it. The check
 * and generate paths share one mapping step that turns an error flag, missing links or a false
 * logged status into exceptions, so each flow either emits one model or fails.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.exceptions.DataSourceException
import org.mimedex.monitoramento.app.common.exceptions.TempLinkNotAvailableException
import org.mimedex.monitoramento.app.common.exceptions.TempLinkNotGeneratedException
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.mapper.TempLinkRemoteMapper
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TempLinkResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.service.TempLinkService
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TempLinkModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TempLinkRequest
import retrofit2.Call

class TempLinkRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: TempLinkService
) {
    /**
     * Nothing runs until the flow is collected; the check marks the mapping as a check, so a
     * response without links raises the not-available error.
     */
    fun checkTempLink(tempLinkRequest: TempLinkRequest): Flow<TempLinkModel> = flow {
        val request = service.checkTempLink(
            tempLinkRequest.token,
            tempLinkRequest.vehicleId,
            tempLinkRequest.time,
            tempLinkRequest.checkTempLink
        )

        emit(mapTempLink(request, true))
    }

    /**
     * Uses the default check flag of false, so a response without links here raises the
     * not-generated error.
     */
    fun generateTempLink(tempLinkRequest: TempLinkRequest): Flow<TempLinkModel> = flow {
        val request = service.generateTempLink(
            tempLinkRequest.token,
            tempLinkRequest.vehicleId,
            tempLinkRequest.time
        )

        emit(mapTempLink(request))
    }

    private suspend fun mapTempLink(
        request: Call<TempLinkResponse>,
        isCheckingTempLink: Boolean = false
    ): TempLinkModel {
        return TempLinkRemoteMapper.toDomain(requestWrapper.wrapper { request })
            .run {
                // The error flag is checked first, so an error response throws with its message
                // even if links and logged would pass.
                if (error) {
                    throw DataSourceException(message)
                }

                // Neither a link nor a map link came back
                if (link.isNullOrBlank() && mapLink.isNullOrBlank()) {
                    if (isCheckingTempLink) {
                        throw TempLinkNotAvailableException()
                    } else {
                        throw TempLinkNotGeneratedException()
                    }
                }

                // Runs last, so a response with a link but logged false still fails as
                // unauthorized.
                validateRequest(this, logged)
            }
    }

    private fun <T> validateRequest(response: T, returnedStatus: Boolean): T {
        if (!returnedStatus) {
            throw UnauthorizedException()
        }

        return response
    }
}
