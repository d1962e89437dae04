/*
 * Implements the temporary-link repository by forwarding each request to the remote data source
 * and returning its Flow of link models. Generating and checking share one request type and one
 * result model.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.TempLinkRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TempLinkModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TempLinkRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TempLinkRepository

class TempLinkRepositoryImpl(private val remoteDataSource: TempLinkRemoteDataSource) : TempLinkRepository {
    override fun generateTempLink(tempLinkRequest: TempLinkRequest): Flow<TempLinkModel> {
        return remoteDataSource.generateTempLink(tempLinkRequest)
    }

    /**
     * The check takes the same request type as generation, so it is up to the data source to set
     * the check flag.
     */
    override fun checkTempLink(tempLinkRequest: TempLinkRequest): Flow<TempLinkModel> {
        return remoteDataSource.checkTempLink(tempLinkRequest)
    }
}
