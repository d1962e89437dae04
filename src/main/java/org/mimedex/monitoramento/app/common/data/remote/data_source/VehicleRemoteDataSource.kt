/*
 * Fetches a page of vehicles from VehicleService through RequestWrapper and turns the response
 * into domain list items. Collecting the Flow from getVehicleList runs the request and maps the
 * response with VehicleRemoteMapper, passing the request token along. It then throws
 * UnauthorizedException if the mapped model is not logged; otherwise it emits that model's list.
 */
package org.mimedex.monitoramento.app.common.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.mimedex.monitoramento.app.common.data.remote.mapper.VehicleRemoteMapper
import org.mimedex.monitoramento.app.common.data.remote.service.VehicleService
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.VehicleListRequest

class VehicleRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: VehicleService,
) {
    fun getVehicleList(vehicleListRequest: VehicleListRequest): Flow<List<VehicleListItemModel>> {
        return flow<List<VehicleListItemModel>> {
            // Emits exactly one list for each collection. An exception from the request, the
            // mapping or the login check ends the flow with no emission.
            emit(mapVehicleList(vehicleListRequest))
        }
    }

    private suspend fun mapVehicleList(vehicleListRequest: VehicleListRequest): List<VehicleListItemModel> {
        return requestWrapper.wrapper {
            service.getVehicles(
                vehicleListRequest.token,
                vehicleListRequest.limit,
                vehicleListRequest.offset,
                vehicleListRequest.vehicleId,
                vehicleListRequest.licensePlate,
                vehicleListRequest.latitude,
                vehicleListRequest.longitude,
                vehicleListRequest.speed
            )
        }.let {
            // The token comes from the request and not the response, so the mapper receives the
            // same token that was sent.
            val model = VehicleRemoteMapper.toDomain(
                vehicleResponse = it,
                token = vehicleListRequest.token
            )
            // validateRequest returns the same model, so the following .list reads from it. A
            // model that is not logged throws before its list is read.
            model.validateRequest(model.logged)
        }.list
    }

    // Fails with UnauthorizedException when the session is no longer logged in.
    private fun <T> T.validateRequest(logged: Boolean): T {
        if (!logged) {
            throw UnauthorizedException()
        }
        return this
    }
}
