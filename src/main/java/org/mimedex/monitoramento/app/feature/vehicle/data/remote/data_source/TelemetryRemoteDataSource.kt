/*
 * Exposes three remote telemetry operations for a vehicle (listing items, enabling and disabling)
 * as cold Flows. Each public function wraps a private suspend helper in a flow builder that emits
 * one value. The helper calls the service through requestWrapper.wrapper, converts the response
 * with TelemetryRemoteMapper, then checks the mapped model's flags, throwing instead of returning
 * when a check fails. Nothing runs until a flow is collected, and each collection sends a new
 * request.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.mapper.TelemetryRemoteMapper
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.service.TelemetryService
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryDisabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryEnabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TelemetryRequest

class TelemetryRemoteDataSource(private val requestWrapper: RequestWrapper, private val service: TelemetryService) {
    /**
     * Any exception from the request, mapping or validation reaches the collector in place of an
     * emitted value.
     */
    fun getTelemetryList(telemetryListRequest: CommandTelemetryListRequest): Flow<List<TelemetryListItemModel>> = flow{
        emit(mapTelemetryList(telemetryListRequest))
    }

    private suspend fun mapTelemetryList(telemetryListRequest: CommandTelemetryListRequest): List<TelemetryListItemModel> = requestWrapper.wrapper {
        // Arguments are positional, so their order must match the service method's parameters.
        service.getTelemetryList(
            telemetryListRequest.token,
            telemetryListRequest.limit,
            telemetryListRequest.offset,
            telemetryListRequest.vehicleId
        )
    }.let{
        TelemetryRemoteMapper.listToDomain(it)
    }.let {
        // The list model is checked only for its logged flag, and its list is taken only after
        // that check passes.
        it.validateRequest(it.logged)
    }.list

    fun enableTelemetry(telemetryRequest: TelemetryRequest): Flow<TelemetryEnabledModel> = flow {
        emit(mapTelemetryEnabled(telemetryRequest))
    }

    private suspend fun mapTelemetryEnabled(telemetryRequest: TelemetryRequest): TelemetryEnabledModel = requestWrapper.wrapper {
        service.enableTelemetry(
            telemetryRequest.token,
            telemetryRequest.vehicleId,
            telemetryRequest.type,
            telemetryRequest.radius,
            telemetryRequest.audio,
            telemetryRequest.latitude,
            telemetryRequest.longitude,
            telemetryRequest.speed,
        )
    }.let {
        TelemetryRemoteMapper.telemetryEnabledToDomain(it)
    }.let {
        // Unlike the list path, the whole mapped model is returned rather than one of its fields.
        it.validateTelemetryRequest(it.logged, it.success, it.message)
    }

    fun disableTelemetry(telemetryRequest: TelemetryRequest): Flow<TelemetryDisabledModel> = flow {
        emit(mapTelemetryDisabled(telemetryRequest))
    }

    private suspend fun mapTelemetryDisabled(disableTelemetryRequest: TelemetryRequest): TelemetryDisabledModel = requestWrapper.wrapper {
        // Only token, vehicleId and type are sent; the other fields of the shared request are
        // unused here.
        service.disableTelemetry(
            disableTelemetryRequest.token,
            disableTelemetryRequest.vehicleId,
            disableTelemetryRequest.type
        )
    }.let {
        TelemetryRemoteMapper.telemetryDisabledToDomain(it)
    }.let {
        it.validateTelemetryRequest(it.logged, it.success, it.message)
    }

    // Fails with UnauthorizedException when the session is no longer logged in.
    private fun <T> T.validateRequest(logged: Boolean): T {
        if (!logged) {
            throw UnauthorizedException()
        }
        return this
    }

    // A failed command is reported with the server's message before the login state is checked.
    private fun <T> T.validateTelemetryRequest(logged: Boolean, success: Boolean, message: String?): T {
        if (!success) {
            // A null message gives an exception whose message is null.
            throw Exception(message)
        }
        if (!logged) {
            throw UnauthorizedException()
        }
        return this
    }
}
