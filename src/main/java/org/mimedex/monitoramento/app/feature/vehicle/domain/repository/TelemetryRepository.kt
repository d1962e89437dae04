/*
 * Declares per-vehicle telemetry switching on and off, plus telemetry listing, with each result
 * delivered as a Flow.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryDisabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryEnabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TelemetryRequest

interface TelemetryRepository {

    /**
     * EnableTelemetryUseCase passes the radius already divided by 100.
     */
    fun enableTelemetry(telemetryRequest: TelemetryRequest): Flow<TelemetryEnabledModel>

    /**
     * DisableTelemetryUseCase fills only the token, vehicle id and type of the shared request
     * type.
     */
    fun disableTelemetry(telemetryRequest: TelemetryRequest): Flow<TelemetryDisabledModel>

    fun getTelemetryList(telemetryListRequest: CommandTelemetryListRequest): Flow<List<TelemetryListItemModel>>
}
