/*
 * Fetches a vehicle's history details from the network and exposes them as a cold Flow.
 * getHistoryDetails defers to mapHistoryDetails, which calls the service through requestWrapper,
 * turns the response into a domain model with HistoryDetailsRemoteMapper, and then rejects the
 * model if it reports the session as logged out. Nothing is requested until the Flow is collected,
 * and each new collection sends a new request.
 */
package org.mimedex.monitoramento.app.feature.history.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.history.data.remote.mapper.HistoryDetailsRemoteMapper
import org.mimedex.monitoramento.app.feature.history.data.remote.service.HistoryDetailsService
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsModel
import org.mimedex.monitoramento.app.feature.history.domain.model.request.HistoryDetailsRequest

/**
 * Remote data source for the history details of a vehicle.
 *
 * @property requestWrapper
 * @property service
 */
@Suppress("ReturnCount")
class HistoryDetailsDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: HistoryDetailsService
) {

    /**
     * Emits the history details for the given request.
     *
     * @param historyDetailsRequest
     * @return
     */
    fun getHistoryDetails(
        historyDetailsRequest: HistoryDetailsRequest
    ): Flow<HistoryDetailsModel> = flow {
        // Emits exactly one value; any exception from the request, the mapping or the login check
        // ends the Flow and reaches the collector.
        emit(mapHistoryDetails(historyDetailsRequest))
    }

    private suspend fun mapHistoryDetails(
        historyDetailsRequest: HistoryDetailsRequest
    ): HistoryDetailsModel {
        val response = requestWrapper.wrapper {
            service.getHistoryDetails(
                historyDetailsRequest.token,
                historyDetailsRequest.vehicleId,
                historyDetailsRequest.startingDate,
                historyDetailsRequest.endingDate
            )
        }
        // The dates passed here come from the request, not the response. The login check runs on
        // the mapped model, where a missing flag has already become false, so a response without
        // it is also rejected.
        return HistoryDetailsRemoteMapper.toDomain(
            response,
            historyDetailsRequest.startingDate,
            historyDetailsRequest.endingDate
        ).let { it.validateRequest(it.logged) }
    }

    // Rejects the result when the session is no longer logged in
    private fun <T> T.validateRequest(logged: Boolean): T {
        // Throwing instead of emitting means the collector never receives a model whose logged
        // flag is false.
        if (!logged) {
            throw UnauthorizedException()
        }
        return this
    }
}
