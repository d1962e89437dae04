/*
 * Implements the domain repository by handing each history-details request straight to the remote
 * data source and returning that source's Flow unchanged, with no caching or mapping of its own.
 */
package org.mimedex.monitoramento.app.feature.history.data.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.history.data.remote.data_source.HistoryDetailsDataSource
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsModel
import org.mimedex.monitoramento.app.feature.history.domain.model.request.HistoryDetailsRequest
import org.mimedex.monitoramento.app.feature.history.domain.repository.HistoryDetailsRepository

class HistoryDetailsRepositoryImpl(
    private val remoteDataSource: HistoryDetailsDataSource
) : HistoryDetailsRepository {

    override fun getHistoryDetails(historyDetailsRequest: HistoryDetailsRequest): Flow<HistoryDetailsModel> =
        remoteDataSource.getHistoryDetails(historyDetailsRequest)

}
