/*
 * Implements the telemetry repository by handing each request directly to the remote data source
 * and returning its Flow of domain models. Enabling and disabling both take the same
 * TelemetryRequest type, so one request value can describe either operation. This layer keeps no
 * state and transforms nothing.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.TelemetryRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryDisabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryEnabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TelemetryRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TelemetryRepository

class TelemetryRepositoryImpl(private val remoteDataSource: TelemetryRemoteDataSource) : TelemetryRepository {
    /**
     * Takes the same list request type as the command list, so paging values behave the same for
     * both lists.
     */
    override fun getTelemetryList(telemetryListRequest: CommandTelemetryListRequest): Flow<List<TelemetryListItemModel>> {
        return remoteDataSource.getTelemetryList(telemetryListRequest)
    }

    /**
     * Passes the whole request, optional settings included, to the data source unchanged.
     */
    override fun enableTelemetry(telemetryRequest: TelemetryRequest): Flow<TelemetryEnabledModel> {
        return remoteDataSource.enableTelemetry(telemetryRequest)
    }

    /**
     * Reuses TelemetryRequest, although removal only needs the vehicle id and type.
     */
    override fun disableTelemetry(telemetryRequest: TelemetryRequest): Flow<TelemetryDisabledModel> {
        return remoteDataSource.disableTelemetry(telemetryRequest)
    }
}
