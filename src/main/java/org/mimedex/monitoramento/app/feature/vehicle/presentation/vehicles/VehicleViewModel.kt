/*
 * Holds the vehicle list screen's state: user data, a paged vehicle list, ignition filters and
 * push token registration, each exposed as read-only LiveData over a private MutableLiveData of
 * ViewState. Construction loads user data, and its success stores the session token and
 * permissions before fetching the first page of vehicles. Each successful list fetch asks for the
 * Firebase token again and registers it with the backend only when it differs from the last one
 * sent. getVehicleList restarts paging for a plate, getVehicleListNextPage appends pages only
 * while the previous page came back full, and the ignition filters work on the vehicles already
 * loaded without a new request.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.use_case.GetVehicleListUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.SetPushNotificationTokenUseCase
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postNeutral
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.getFirebaseInstanceId
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetUserDataUseCase

/**
 * Page size: a page holding fewer items than this stops further paging, as traced in
 * getVehicleListNextPage.
 */
private const val VEHICLE_LIST_OFFSET = 10

class VehicleViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val getVehicleListUseCase: GetVehicleListUseCase by useCase()
    private val getUserDataUseCase: GetUserDataUseCase by useCase()
    private val setPushNotificationTokenUseCase: SetPushNotificationTokenUseCase by useCase()

    /**
     * Its current value is read back in setFirebaseToken, so this state also stores the token for
     * registration.
     */
    private val firebaseTokenViewState: MutableLiveData<ViewState<String>> by viewState()
    private val vehicleListViewState: MutableLiveData<ViewState<List<VehicleListItemModel>>> by viewState()
    private val vehicleListNextPageViewState: MutableLiveData<ViewState<List<VehicleListItemModel>>> by viewState()
    private val tokenViewState: MutableLiveData<ViewState<String>> by viewState()
    private val userNameViewState: MutableLiveData<ViewState<String>> by viewState()

    private val ignitionOnFilterViewState: MutableLiveData<ViewState<Boolean>> by viewState()
    private val ignitionOffFilterViewState: MutableLiveData<ViewState<Boolean>> by viewState()
    private val logoViewState: MutableLiveData<ViewState<String>> by viewState()

    val userNameLiveData = userNameViewState.asLiveData()
    val vehicleListLiveData = vehicleListViewState.asLiveData()
    val vehicleListNextPageLiveData = vehicleListNextPageViewState.asLiveData()
    val ignitionOnFilterLiveData = ignitionOnFilterViewState.asLiveData()
    val ignitionOffFilterLiveData = ignitionOffFilterViewState.asLiveData()
    val logoLiveData = logoViewState.asLiveData()

    /**
     * Stays null until user data loads; a list request made earlier sends a null token.
     */
    var token: String? = null
    var hasTempLinkPermission: Boolean = false
    var isCostumer: Boolean = false
    var hasCommandPermission: Boolean = false

    var isIgnitionOnFiltered = false
    var isIgnitionOffFiltered = false

    /**
     * Assigned from outside and included in every list request and token registration.
     */
    var longitude: Double? = null
    var latitude: Double? = null
    var speed: Float? = null
    /**
     * Last Firebase token sent to the backend, compared in setFirebaseToken to skip sending the
     * same token again.
     */
    var firebaseTokenAnterior: String? = null

    /**
     * Every page loaded so far for the current plate; the ignition filters run over this list.
     */
    private var vehicleList: List<VehicleListItemModel> = listOf()

    // Page size of the vehicle list
    private var vehicleListOffset = VEHICLE_LIST_OFFSET

    // Plate of the last list request, kept for its next pages
    private var licensePlate: String? = null

    /**
     * getUserData starts the user request, while getFirebaseToken(null) only fetches and posts the
     * Firebase token, since there is no user token yet to register it with.
     */
    init {
        getUserData()
        getFirebaseToken(null)
    }

    /**
     * Credentials are stored before getVehicleList is called because that request reads token; on
     * error only the token and user name states get the error and no list is requested.
     */
    private fun getUserData() {
        getUserDataUseCase(onSuccess = { userDataModel ->
            token = userDataModel.token
            isCostumer = userDataModel.isCostumer
            hasTempLinkPermission = userDataModel.hasTempLinkPermission
            hasCommandPermission = userDataModel.hasCommandPermission
            userNameViewState.postSuccess(userDataModel.userName)
            logoViewState.postSuccess(userDataModel.logoBase64)
            getVehicleList()
            getFirebaseToken(tokenUser = userDataModel.token)
        }, onError = { error ->
            tokenViewState.postError(error)
            userNameViewState.postError(error)
        })

    }

    /**
     * A null plate asks for the unfiltered list. The plate is stored so later pages use the same
     * filter, and success replaces the list and resets the offset to VEHICLE_LIST_OFFSET. Active
     * ignition filters are not applied to the new list.
     */
    fun getVehicleList(licensePlate: String? = null) {
        vehicleListViewState.postLoading()
        this.licensePlate = licensePlate
        getVehicleListUseCase(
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
                vehicleListViewState.postSuccess(vehicleList)
                getFirebaseToken(tokenUser = token)
            },
            onError = {
                vehicleListViewState.postError(it)
            }
        )
    }

    /**
     * The offset counts the items a full run of pages would hold. Example: the first page returns
     * 10, so the request uses offset 10; 10 more give 20 items and offset 20; a page of 7 leaves
     * 27 against 30, so no later request is made. Only the new page is posted, not the merged
     * list.
     */
    fun getVehicleListNextPage() {
        if (vehicleList.size == vehicleListOffset) {
            vehicleListNextPageViewState.postLoading()
            getVehicleListUseCase(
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

    fun isIgnitionFilterEnabled() = isIgnitionOnFiltered || isIgnitionOffFiltered

    /**
     * Toggles the chosen filter and clears the other, so at most one is active. Tapping ON twice
     * filters the list the first time and posts the full list the second time, because no filter
     * is then enabled.
     */
    fun filterIgnitionByState(ignitionState: IgnitionStateEnum) {
        if (ignitionState == IgnitionStateEnum.ON) {
            isIgnitionOnFiltered = !isIgnitionOnFiltered
            isIgnitionOffFiltered = false
            ignitionOnFilterViewState.postSuccess(isIgnitionOnFiltered)
            val vehicleListFiltered = filterVehicleListByIgnitionState(IgnitionStateEnum.ON)
            vehicleListViewState.postSuccess(vehicleListFiltered)
        } else {
            isIgnitionOnFiltered = false
            isIgnitionOffFiltered = !isIgnitionOffFiltered
            ignitionOffFilterViewState.postSuccess(isIgnitionOffFiltered)
            val vehicleListFiltered = filterVehicleListByIgnitionState(IgnitionStateEnum.OFF)
            vehicleListViewState.postSuccess(vehicleListFiltered)
        }
    }

    /**
     * Only the filter flags are posted; the list state keeps whatever was last posted to it.
     */
    fun disableFilters() {
        isIgnitionOnFiltered = false
        isIgnitionOffFiltered = false
        ignitionOnFilterViewState.postSuccess(isIgnitionOnFiltered)
        ignitionOffFilterViewState.postSuccess(isIgnitionOffFiltered)
    }

    /**
     * With no filter enabled, the argument is ignored and the whole loaded list is returned.
     */
    private fun filterVehicleListByIgnitionState(ignitionState: IgnitionStateEnum): List<VehicleListItemModel> {
        return if (!isIgnitionFilterEnabled()) {
            vehicleList
        } else {
            vehicleList.filter {
                it.lastPosition.ignition == ignitionState
            }
        }
    }

    /**
     * Resets the list, next page and filter states to neutral; the user name, logo and token
     * states keep their values.
     */
    fun clearViewStates() {
        vehicleListViewState.postNeutral()
        vehicleListNextPageViewState.postNeutral()
        ignitionOnFilterViewState.postNeutral()
        ignitionOffFilterViewState.postNeutral()
    }

    /**
     * With a null tokenUser the Firebase token is only fetched and posted, never sent to the
     * backend.
     */
    private fun getFirebaseToken(tokenUser: String?) {
        getFirebaseInstanceId(afterGetToken = { token ->
            this.firebaseTokenViewState.postSuccess(token)
            if (tokenUser != null) {
                setFirebaseToken(tokenUser)
            }
        }, postError = {
            firebaseTokenViewState.postError(it)
        })
    }

    /**
     * Does nothing when no token is stored. firebaseTokenAnterior is updated before the request,
     * so repeated calls with the same token send it only once.
     */
    private fun setFirebaseToken(tokenUser: String) {
        this.firebaseTokenViewState.value?.data?.let {
            if (firebaseTokenAnterior == null || !firebaseTokenAnterior.equals(it)) {
                firebaseTokenAnterior = it
                setPushNotificationTokenUseCase(
                    params = SetPushNotificationTokenUseCase.Params(
                        tokenUser,
                        firebaseTokenViewState.value?.data,
                        latitude,
                        longitude,
                        speed
                    ))
            }
        }
    }
}
