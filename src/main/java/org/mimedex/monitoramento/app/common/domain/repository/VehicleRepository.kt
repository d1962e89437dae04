/*
 * Declares the single vehicle data operation: a request carrying token, paging, filters and
 * position goes in, and a Flow of vehicle list items comes out.
 */
package org.mimedex.monitoramento.app.common.domain.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.VehicleListRequest

interface VehicleRepository {

    /**
     * GetVehicleListUseCase passes the list through as is.
     */
    fun getVehicleList(vehicleListRequest: VehicleListRequest): Flow<List<VehicleListItemModel>>

}
