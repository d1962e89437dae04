/*
 * Loads one vehicle's details, its command and telemetry lists, the tab set and the default map
 * type, and publishes each result as a ViewState through its own LiveData. prepareDataForView must
 * run first, because it stores the token, permissions and vehicle that every use case request
 * reads. It then starts a periodic refresh: each refresh fetches the vehicle again, replaces
 * vehicleData, re-maps the info panels and reloads commands and telemetry. Enabling or disabling
 * telemetry patches a locally held list instead of fetching it again. clearViewStates stops the
 * refresh and resets most states to neutral.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.VehicleLastPositionModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.model.ViewPagerModel
import org.mimedex.monitoramento.app.common.domain.use_case.GetDefaultMapTypeUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetVehicleListUseCase
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postNeutral
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum
import org.mimedex.monitoramento.app.feature.vehicle.domain.mapper.TelemetryListMapper
import org.mimedex.monitoramento.app.feature.vehicle.domain.mapper.VehicleDetailsMapper
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.CommandListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TempLinkModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.VehicleDetailsInfoModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.DisableTelemetryUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.EnableTelemetryUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.ExecuteCommandUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetCommandListUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetTelemetryListUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetTempLinkUseCase
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.model.VehicleDetailsViewPager

class VehicleDetailsViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Replaced by the first item of every successful updateVehicleData. Its id and last position
     * feed every request made here.
     */
    var vehicleData: VehicleListItemModel? = null

    /**
     * Holds the last default map type delivered by getDefaultMapType; the same value is also
     * posted to mapTypeLiveData.
     */
    var mapTypeEnum: MapTypeEnum? = null

    /**
     * latitude, longitude and speed are never assigned in this class. They are passed unchanged
     * into every GetVehicleListUseCase request, so they stay null unless set from outside.
     */
    var latitude: Double? = null

    var longitude: Double? = null

    var speed: Float? = null

    /**
     * Taken from the navigation args and sent with every use case request; it is null until
     * prepareDataForView runs.
     */
    private var token: String? = null

    /**
     * When true, the user info list is never posted, so its LiveData keeps whatever state it had.
     */
    private var isCostumer: Boolean = false

    /**
     * Decides which tabs are shown and whether the command list is requested at all.
     */
    private var hasCommandPermission: Boolean = false

    /**
     * Each use case below comes from the useCase delegate and is invoked with params, a success
     * callback and an error callback.
     */
    private val vehicleListUseCase: GetVehicleListUseCase by useCase()

    private val commandListUseCase: GetCommandListUseCase by useCase()

    private val telemetryListUseCase: GetTelemetryListUseCase by useCase()

    private val executeCommandUseCase: ExecuteCommandUseCase by useCase()

    private val enableTelemetryUseCase: EnableTelemetryUseCase by useCase()

    private val disableTelemetryUseCase: DisableTelemetryUseCase by useCase()

    private val getDefaultMapTypeUseCase: GetDefaultMapTypeUseCase by useCase()

    private val getTempLinkUseCase: GetTempLinkUseCase by useCase()

    /**
     * Each mutable state here is paired with one public LiveData field below, and only this class
     * posts to it.
     */
    private val vehicleDetailsViewPagerViewState: MutableLiveData<ViewState<List<ViewPagerModel>>> by viewState()

    private val vehicleDetailsViewState: MutableLiveData<ViewState<VehicleListItemModel>> by viewState()

    /**
     * first holds the mapped speed and second the mapped location, both built in mapVehicleInfo.
     */
    private val vehicleInfoViewState: MutableLiveData<ViewState<Pair<VehicleDetailsInfoModel, VehicleDetailsInfoModel>>> by viewState()

    private val vehicleInfoListViewState: MutableLiveData<ViewState<List<VehicleDetailsInfoModel>>> by viewState()

    private val vehicleUserInfoListViewState: MutableLiveData<ViewState<List<VehicleDetailsInfoModel>>> by viewState()

    private val commandListViewState: MutableLiveData<ViewState<List<CommandListItemModel>>> by viewState()

    private val telemetryListViewState: MutableLiveData<ViewState<List<TelemetryListItemModel>>> by viewState()

    private val commandExecutedViewState: MutableLiveData<ViewState<String>> by viewState()

    /**
     * Pairs the server message with the telemetry type that was enabled, so the observer knows
     * which switch succeeded.
     */
    private val telemetryEnabledViewState: MutableLiveData<ViewState<Pair<String, TelemetryTypeEnum>>> by viewState()

    private val telemetryDisabledViewState: MutableLiveData<ViewState<String>> by viewState()

    private val anchorDialogViewState: MutableLiveData<ViewState<Unit>> by viewState()

    private val anchorRadiusViewState: MutableLiveData<ViewState<Int>> by viewState()

    private val tempLinkViewState: MutableLiveData<ViewState<TempLinkModel>> by viewState()

    /**
     * This state and the view pager state are the only ones clearViewStates does not reset.
     */
    private val mapTypeViewState: MutableLiveData<ViewState<MapTypeEnum?>> by viewState()

    val vehicleDetailsViewPagerLiveData = vehicleDetailsViewPagerViewState.asLiveData()

    val vehicleDetailsLiveData = vehicleDetailsViewState.asLiveData()

    val vehicleInfoLiveData = vehicleInfoViewState.asLiveData()

    val vehicleInfoListLiveData = vehicleInfoListViewState.asLiveData()

    val vehicleUserInfoListLiveData = vehicleUserInfoListViewState.asLiveData()

    val commandListLiveData = commandListViewState.asLiveData()

    val telemetryListLiveData = telemetryListViewState.asLiveData()

    val commandExecutedLiveData = commandExecutedViewState.asLiveData()

    val telemetryEnabledLiveData = telemetryEnabledViewState.asLiveData()

    val telemetryDisabledLiveData = telemetryDisabledViewState.asLiveData()

    val anchorDialogLiveData = anchorDialogViewState.asLiveData()

    val anchorRadiusLiveData = anchorRadiusViewState.asLiveData()

    val tempLinkLiveData = tempLinkViewState.asLiveData()

    val mapTypeLiveData = mapTypeViewState.asLiveData()

    /**
     * Replaced by each successful getTelemetryList and patched by updateTelemetryList after enable
     * or disable calls.
     */
    private var telemetryList: List<TelemetryListItemModel> = emptyList()

    /**
     * Starts true and is flipped on every changeAnchorDialogViewState call; the refresh loop
     * checks it.
     */
    private var isRefreshEnable: Boolean = true

    /**
     * Bound to the main looper, so the refresh runnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun prepareDataForView(args: VehicleDetailsFragmentArgs) {
        vehicleData = args.vehicleData
        token = args.token
        isCostumer = args.isCostumer
        hasCommandPermission = args.hasCommandPermission

        // The command and telemetry lists load here with the vehicle from the args. They load
        // again once updateVehicleData succeeds with the fetched vehicle.
        updateVehicleData()
        getCommandList()
        getTelemetryList()
        getViewPagerTabs()
        getDefaultMapType()

        // Reposts itself before refreshing, so updateVehicleData runs every 10000 ms until
        // clearViewStates removes every callback on handler. Each call to this method starts
        // another such loop. While the anchor dialog is open (isRefreshEnable false) the refresh
        // is skipped, since it would clear the radius circle from the map.
        val runnable: Runnable = object : Runnable {
            override fun run() {
                handler.postDelayed(this, 10000)
                if (isRefreshEnable) refreshScreenInfo()
            }
        }
        handler.postDelayed(runnable, 10000)
    }

    /**
     * Spreads one vehicle across three panels: the speed and location pair, the info list from the
     * last position, and the user info list.
     */
    private fun mapVehicleDetails(vehicleDetails: VehicleListItemModel) {
        mapVehicleInfo(vehicleDetails.lastPosition)
        mapVehicleInfoList(vehicleDetails.lastPosition)
        mapVehicleUserInfoList(vehicleDetails)
    }

    private fun mapVehicleInfo(lastPosition: VehicleLastPositionModel) {
        vehicleInfoViewState.postSuccess(
            VehicleDetailsMapper.mapSpeed(lastPosition.speed) to
                    VehicleDetailsMapper.mapLocation(lastPosition)
        )
    }

    private fun mapVehicleInfoList(lastPosition: VehicleLastPositionModel) {
        vehicleInfoListViewState.postSuccess(VehicleDetailsMapper.mapVehicleInfoList(lastPosition))
    }

    /**
     * For customers nothing is posted, so vehicleUserInfoListViewState is left unchanged.
     */
    private fun mapVehicleUserInfoList(vehicleDetails: VehicleListItemModel) {
        if (!isCostumer) vehicleUserInfoListViewState.postSuccess(
            VehicleDetailsMapper.mapVehicleUserInfoList(vehicleDetails)
        )
    }

    /**
     * With permission both tabs are posted; otherwise only the telemetry tab is posted.
     */
    private fun getViewPagerTabs() {
        if (hasCommandPermission) {
            vehicleDetailsViewPagerViewState.postSuccess(VehicleDetailsViewPager.COMMAND_TELEMETRY_TABS)
        } else {
            vehicleDetailsViewPagerViewState.postSuccess(VehicleDetailsViewPager.TELEMETRY_TAB)
        }
    }

    /**
     * Without permission no request is made and commandListViewState is left untouched.
     */
    private fun getCommandList() {
        if (hasCommandPermission) {
            commandListViewState.postLoading()
            val params = GetCommandListUseCase.Params(token, vehicleId = vehicleData?.id)
            commandListUseCase.invoke(params, {
                // An empty command list replaces the tabs with telemetry-only even when permission
                // exists. Because this runs on every refresh, the tab state can be posted again on
                // each cycle.
                if (it.isEmpty()) {
                    vehicleDetailsViewPagerViewState.postSuccess(VehicleDetailsViewPager.TELEMETRY_TAB)
                }
                commandListViewState.postSuccess(it)
            }, {
                commandListViewState.postError(it)
            })
        }
    }

    /**
     * Uses the current vehicleData id. On success only the message text is posted.
     */
    fun executeCommand(commandId: Int, modelId: Int) {
        commandExecutedViewState.postLoading()
        executeCommandUseCase.invoke(ExecuteCommandUseCase.Params(
            token, vehicleData?.id, commandId, modelId
        ), { commandExecutedViewState.postSuccess(it.message) }, {
            commandExecutedViewState.postError(it)
        })
    }

    /**
     * A successful fetch replaces the local telemetryList before posting it, so later enable or
     * disable patches start from the server copy.
     */
    private fun getTelemetryList() {
        telemetryListViewState.postLoading()
        val params = GetTelemetryListUseCase.Params(token, vehicleId = vehicleData?.id)
        telemetryListUseCase.invoke(params, {
            telemetryList = it
            telemetryListViewState.postSuccess(it)
        }, {
            vehicleDetailsViewState.postError(it)
        })
    }

    /**
     * speed and radius are optional and passed through unchanged. The coordinates come from
     * vehicleData's last position, not from the public latitude and longitude fields. For example,
     * enableTelemetry(t, radius = 200) sends radius 200, speed null and the vehicle's last known
     * coordinates.
     */
    fun enableTelemetry(
        telemetry: TelemetryTypeEnum,
        speed: Int? = null,
        radius: Int? = null
    ) {
        telemetryEnabledViewState.postLoading()

        val vehicleId = vehicleData?.id
        val type = telemetry.type

        val vehicleLatitude = vehicleData?.lastPosition?.latitude
        val vehicleLongitude = vehicleData?.lastPosition?.longitude

        enableTelemetryUseCase.invoke(
            EnableTelemetryUseCase.Params(
                token, vehicleId, type, radius,
                latitude = vehicleLatitude, longitude = vehicleLongitude, speed = speed
            ),
            {
                // The patched list is posted before the success result, so the list observer sees
                // the change first.
                updateTelemetryList(telemetry)
                telemetryEnabledViewState.postSuccess(it.message to telemetry)
            },
            { telemetryEnabledViewState.postError(it) },
        )
    }

    /**
     * Mirrors enableTelemetry but sends only the token, the vehicle id and the type.
     */
    fun disableTelemetry(telemetry: TelemetryTypeEnum) {
        telemetryDisabledViewState.postLoading()

        disableTelemetryUseCase.invoke(DisableTelemetryUseCase.Params(
            token, vehicleData?.id, telemetry.type
        ), {
            updateTelemetryList(telemetry)
            telemetryDisabledViewState.postSuccess(it.message)
        }, {
            telemetryDisabledViewState.postError(it)
        })
    }

    /**
     * TelemetryListMapper decides how the entry for this type changes. The result replaces the
     * local list and is reposted without a new request.
     */
    private fun updateTelemetryList(telemetryType: TelemetryTypeEnum) {
        telemetryList = TelemetryListMapper.updateLocalTelemetryList(telemetryList, telemetryType)
        telemetryListViewState.postSuccess(telemetryList)
    }

    /**
     * Only forwards the radius to observers; no request is made.
     */
    fun handleAnchorRadiusTelemetry(radius: Int) {
        anchorRadiusViewState.postSuccess(radius)
    }

    /**
     * Each call flips refresh, so calls must come in pairs. Two calls restore refresh, while an
     * odd number leaves the periodic refresh paused.
     */
    fun changeAnchorDialogViewState() {
        anchorDialogViewState.postSuccess(Unit)
        isRefreshEnable = !isRefreshEnable
    }

    /**
     * Reads vehicleData's id at call time, so each refresh asks for the vehicle returned by the
     * previous fetch.
     */
    private fun updateVehicleData() {
        vehicleDetailsViewState.postLoading()
        val params = GetVehicleListUseCase.Params(
            token, vehicleId = vehicleData?.id,
            latitude = latitude, longitude = longitude, speed = speed
        )
        // vehicleData is replaced before mapping, so the panels and the follow-up list requests
        // all use the fetched vehicle.
        vehicleListUseCase.invoke(params, {
            vehicleData = it.first()
            mapVehicleDetails(it.first())
            vehicleDetailsViewState.postSuccess(it.first())
            // chamados depois de atualizar vehicleData
            // para usar as informações atualizadas do veículo
            getCommandList()
            getTelemetryList()
        }, {
            vehicleDetailsViewState.postError(it)
        })
    }

    /**
     * time and checkTempLink are nullable and passed through unchanged. No loading state is posted
     * before the request.
     */
    fun getTempLink(time: Int? = null, checkTempLink: Boolean? = null) {
        getTempLinkUseCase.invoke(GetTempLinkUseCase.Params(
            token, vehicleId = vehicleData?.id, time, checkTempLink
        ), {
            tempLinkViewState.postSuccess(it)
        }, {
            tempLinkViewState.postError(it)
        })
    }

    /**
     * Called by the periodic runnable and open to callers for a manual refresh.
     */
    fun refreshScreenInfo() {
        updateVehicleData()
    }

    /**
     * Only a success callback is given, so a failure posts nothing.
     */
    private fun getDefaultMapType() {
        getDefaultMapTypeUseCase.invoke(onSuccess = {
            mapTypeEnum = it
            mapTypeViewState.postSuccess(it)
        })
    }

    fun clearViewStates() {
        // Runs first so that no pending refresh repopulates the states after they are cleared.
        // Passing null removes every callback and message on this handler, including all loops
        // started by repeated prepareDataForView calls.
        handler.removeCallbacksAndMessages(null)
        vehicleDetailsViewState.postNeutral()
        vehicleInfoViewState.postNeutral()
        vehicleInfoListViewState.postNeutral()
        vehicleUserInfoListViewState.postNeutral()
        commandListViewState.postNeutral()
        telemetryListViewState.postNeutral()
        commandExecutedViewState.postNeutral()
        telemetryEnabledViewState.postNeutral()
        telemetryDisabledViewState.postNeutral()
        anchorDialogViewState.postNeutral()
        anchorRadiusViewState.postNeutral()
        tempLinkViewState.postNeutral()
    }

}
