/*
 * Validates vehicle list params and maps them one to one onto a VehicleListRequest, then returns
 * the repository's Flow of items. The checks run directly in run, so a bad call throws before any
 * Flow exists, not when the Flow is collected.
 */
package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.repository.VehicleRepository
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.VehicleListRequest

/**
 * Default page size: Params built without a limit ask for 10 items.
 */
private const val VEHICLE_LIST_LIMIT = 10

class GetVehicleListUseCase(
    scope: CoroutineScope,
    private val repository: VehicleRepository
) : UseCase<List<VehicleListItemModel>, GetVehicleListUseCase.Params>(scope) {

    override fun run(params: Params?): Flow<List<VehicleListItemModel>> {
        if(params == null) throw MissingParamsException()
        // A token of only spaces fails here the same way as a null token.
        if(params.token.isNullOrBlank()) throw EmptyTokenException()
        // Speed widens from Float, so 0.1f is sent as
        // 0.10000000149011612.
        return repository.getVehicleList(
            VehicleListRequest(
                token = params.token,
                limit = params.limit,
                offset = params.offset,
                vehicleId = params.vehicleId,
                licensePlate = params.licensePlate,
                latitude = params.latitude,
                longitude = params.longitude,
                speed = params.speed?.toDouble()
            )
        )
    }

    /**
     * Latitude, longitude and speed have no defaults, so callers must pass them even when they are
     * null. For example, Params(token = "t", latitude = null, longitude = null, speed = null)
     * sends limit 10 with offset, vehicleId and licensePlate all null.
     */
    data class Params(
        val token: String?,
        val limit: Int = VEHICLE_LIST_LIMIT,
        val offset: Int? = null,
        val vehicleId: Int? = null,
        val licensePlate: String? = null,
        val latitude: Double?,
        val longitude: Double?,
        val speed: Float?
    )
}
