/*
 * Holds the map screen's state. Creation starts two loads: the user's session data and the default
 * map type. When the user data arrives, the vehicle list is requested, and its loading, success or
 * error states are published through LiveData. handleTimer starts a main-thread timer that
 * refreshes the list every sixty seconds until clearViewStates cancels it. The position and speed
 * fields are read at each request, so values set before a refresh go into that request.
 */
package org.mimedex.monitoramento.app.feature.map.presentation

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.use_case.GetDefaultMapTypeUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetVehicleListUseCase
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetUserDataUseCase

/**
 * Used both as the first delay and as the repeat interval of the refresh timer.
 */
private const val SIXTY_SECONDS_IN_MILLIS = 60000L
private const val VEHICLE_LIST_LIMIT = 1000

class MapViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val getUserDataUseCase: GetUserDataUseCase by useCase()

    private val getVehicleListUseCase: GetVehicleListUseCase by useCase()

    private val getDefaultMapTypeUseCase: GetDefaultMapTypeUseCase by useCase()

    private val vehicleListViewState: MutableLiveData<ViewState<List<VehicleListItemModel>>> by viewState()
    val vehicleListLiveData: LiveData<ViewState<List<VehicleListItemModel>>> = vehicleListViewState.asLiveData()

    private val mapTypeViewState: MutableLiveData<ViewState<MapTypeEnum?>> by viewState()
    val mapTypeLiveData: LiveData<ViewState<MapTypeEnum?>> = mapTypeViewState.asLiveData()

    /**
     * Read only when getVehicles builds its params and sent as null until a caller assigns them.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var speed: Float? = null

    /**
     * Assigned only in getUserData's success callback, so a getVehicles call made before that
     * sends a null token.
     */
    var token: String? = null
    var isCostumer: Boolean = false
    var hasCommandPermission: Boolean = false
    var hasTempLinkPermission: Boolean = false

    var mapTypeEnum: MapTypeEnum? = null

    /**
     * Bound to the main looper, so the refresh runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Both loads start here, and only the vehicle fetch waits for the user data.
        getUserData()
        getDefaultMapType()
    }

    private fun getUserData() {
        getUserDataUseCase(
            onSuccess = { userDataHomeModel ->
                token = userDataHomeModel.token
                isCostumer = userDataHomeModel.isCostumer
                hasTempLinkPermission = userDataHomeModel.hasTempLinkPermission
                hasCommandPermission = userDataHomeModel.hasCommandPermission
                getVehicles()
            }
        )
    }

    fun handleTimer() {
        // The runnable re-posts itself before fetching, so the cycle keeps going. Each call to
        // handleTimer starts another independent chain.
        handler.postDelayed(object : Runnable {
            override fun run() {
                handler.postDelayed(this, SIXTY_SECONDS_IN_MILLIS)
                getVehicles()
            }
        }, SIXTY_SECONDS_IN_MILLIS)
    }

    fun getVehicles() {
        // Loading is posted first, so observers see a loading state before every result, including
        // timer refreshes.
        vehicleListViewState.postLoading()
        getVehicleListUseCase(
            params = GetVehicleListUseCase.Params(
                token = token,
                limit = VEHICLE_LIST_LIMIT,
                latitude = latitude,
                longitude = longitude,
                speed = speed
            ),
            onSuccess = {
                vehicleListViewState.postSuccess(it)
            },
            onError = {
                vehicleListViewState.postError(it)
            }
        )
    }

    private fun getDefaultMapType() {
        getDefaultMapTypeUseCase(
            onSuccess = { mapType ->
                mapTypeEnum = mapType
                mapTypeViewState.postSuccess(mapType)
            }
        )
    }

    fun clearViewStates() {
        // Passing null removes every pending runnable on this handler, which ends all refresh
        // chains. The LiveData values are left unchanged.
        handler.removeCallbacksAndMessages(null)
    }
}
