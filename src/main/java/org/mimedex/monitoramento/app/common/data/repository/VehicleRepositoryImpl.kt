/*
 * Implements the vehicle repository by passing each list request straight to the remote data
 * source, with no caching or mapping here.
 */
package org.mimedex.monitoramento.app.common.data.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.data.remote.data_source.VehicleRemoteDataSource
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.repository.VehicleRepository
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.VehicleListRequest

class VehicleRepositoryImpl(
	private val remoteDataSource: VehicleRemoteDataSource
) : VehicleRepository {

	/**
	 * Paging and filter values travel inside the request, and the caller gets whatever list the
	 * remote source emits.
	 */
	override fun getVehicleList(vehicleListRequest: VehicleListRequest): Flow<List<VehicleListItemModel>> =
		remoteDataSource.getVehicleList(vehicleListRequest)
}
