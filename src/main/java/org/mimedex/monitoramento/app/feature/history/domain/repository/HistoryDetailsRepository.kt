/*
 * Declares the data source contract the history details use case calls with a fully built request,
 * receiving the history details model as a Flow.
 */
package org.mimedex.monitoramento.app.feature.history.domain.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsModel
import org.mimedex.monitoramento.app.feature.history.domain.model.request.HistoryDetailsRequest

interface HistoryDetailsRepository {
    fun getHistoryDetails(historyDetailsRequest: HistoryDetailsRequest): Flow<HistoryDetailsModel>
}
