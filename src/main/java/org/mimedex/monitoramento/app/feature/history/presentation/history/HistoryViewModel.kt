/*
 * Loads a paged vehicle list for a history screen and publishes it as view states. On creation it
 * fetches user data, keeps the token and requests the first page. Later calls can filter by plate
 * or load more pages, reusing the stored plate, token, location and speed. First-page and
 * next-page results go to separate LiveData streams.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.use_case.GetVehicleListUseCase
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postNeutral
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetUserDataUseCase

/**
 * Page size, and the step by which the offset grows after each loaded page.
 */
private const val VEHICLE_LIST_OFFSET = 10

class HistoryViewModel(application: Application): AndroidViewModel(application), KoinComponent {

    private val getUserDataUseCase: GetUserDataUseCase by useCase()
    private val getVehicleListUseCase: GetVehicleListUseCase by useCase()

    private val vehicleListViewState: MutableLiveData<ViewState<List<VehicleListItemModel>>> by viewState()
    private val vehicleListNextPageViewState: MutableLiveData<ViewState<List<VehicleListItemModel>>> by viewState()

    val vehicleListLiveData: LiveData<ViewState<List<VehicleListItemModel>>> = vehicleListViewState.asLiveData()
    val vehicleListNextPageLiveData: LiveData<ViewState<List<VehicleListItemModel>>> = vehicleListNextPageViewState.asLiveData()

    /**
     * Holds every item loaded so far, which the next-page size check compares against the offset.
     */
    private var vehicleList = listOf<VehicleListItemModel>()
    /**
     * The list size expected if every page came back full, for example 10 after the first page and
     * 20 after one more.
     */
    private var vehicleListOffset = VEHICLE_LIST_OFFSET

    // Plate of the last list request, kept for its next pages
    private var licensePlate: String? = null

    /**
     * Set from user data before the first list request; this and the location and speed fields go
     * into every request, possibly null.
     */
    var token: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var speed: Float? = null

    init {
        getUserData()
    }

    private fun getUserData() {
        getUserDataUseCase.invoke(
            onSuccess = { userData ->
                token = userData.token
                getVehicleList()
            }
        )
    }

    /**
     * A success replaces the accumulated items and resets the offset to one page, so paging
     * restarts from 10.
     */
    fun getVehicleList(licensePlate: String? = null) {
        vehicleListViewState.postLoading()
        this.licensePlate = licensePlate
        getVehicleListUseCase.invoke(
            params = GetVehicleListUseCase.Params(
                token = token,
                licensePlate = licensePlate,
                latitude = latitude,
                longitude = longitude,
                speed = speed
            ),
            onSuccess = {
                vehicleList = it
                vehicleListOffset = VEHICLE_LIST_OFFSET
                vehicleListViewState.postSuccess(it)
            },
            onError = {
                vehicleListViewState.postError(it)
            }
        )
    }

    /**
     * With 10 items and an offset of 10, the next page is requested at offset 10; if the first
     * page held 7 items, 7 differs from 10 and no request is made.
     */
    fun getVehicleListNextPage() {
        // Only request another page when the pages loaded so far were all full.
        if (vehicleList.size == vehicleListOffset) {
            vehicleListNextPageViewState.postLoading()
            // On success only the new page is posted, while vehicleList keeps all pages for the
            // next size check.
            getVehicleListUseCase.invoke(
                params = GetVehicleListUseCase.Params(
                    token = token,
                    offset = vehicleListOffset,
                    licensePlate = licensePlate,
                    latitude = latitude,
                    longitude = longitude,
                    speed = speed
                ),
                onSuccess = {
                    vehicleList += it
                    vehicleListOffset += VEHICLE_LIST_OFFSET
                    vehicleListNextPageViewState.postSuccess(it)
                },
                onError = {
                    vehicleListNextPageViewState.postError(it)
                }
            )
        }
    }

    /**
     * Returns both streams to neutral, so observers no longer see the last loading, success or
     * error state.
     */
    fun clearViewStates() {
        vehicleListViewState.postNeutral()
        vehicleListNextPageViewState.postNeutral()
    }
}
