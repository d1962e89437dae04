/*
 * Loads a vehicle's history report for a date range and spreads it over separate view states: the
 * whole model, the map route, two summary lists built by HistorySummaryListMapper, and route and
 * stops lists tagged with their HistoryTypeEnum. prepareDataForView has to run first, since it
 * sets the token and vehicle id that every query sends. A query that succeeds records its dates so
 * refreshHistoryDetails can repeat it, while a failed one leaves the earlier dates in place.
 * Loading is posted only to the details and the two summary states, and errors reach only the
 * details state. The remaining states carry single events, such as opening date selection or
 * showing one vehicle location.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.use_case.GetDefaultMapTypeUseCase
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postNeutral
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.feature.history.domain.mapper.HistorySummaryListMapper
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryModel
import org.mimedex.monitoramento.app.feature.history.domain.use_case.GetHistoryDetailsUseCase
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.model.HistoryTypeEnum

class HistoryDetailsViewModel(application: Application) : AndroidViewModel(application),
    KoinComponent {

    private val defaultMapTypeUseCase: GetDefaultMapTypeUseCase by useCase()
    private val historyDetailsUseCase: GetHistoryDetailsUseCase by useCase()

    /**
     * Each public LiveData field below is built from one of these holders, and all posting in this
     * class goes through the holders.
     */
    private val historyDetailsViewState by viewState<HistoryDetailsModel>()
    private val historyDetailsMapViewState by viewState<List<HistoryDetailsListItemModel>>()
    private val historySummaryInfoViewState by viewState<List<HistorySummaryListItemModel>>()
    private val historySummarySpeedViewState by viewState<List<HistorySummaryListItemModel>>()
    private val historyRouteViewState by viewState<Pair<List<HistoryDetailsListItemModel>, HistoryTypeEnum>>()
    private val historyStopsViewState by viewState<Pair<List<HistoryDetailsListItemModel>, HistoryTypeEnum>>()
    private val historyDateSelectionViewState by viewState<Unit>()
    private val vehicleLocationViewState by viewState<HistoryDetailsListItemModel>()
    private val mapTypeViewState by viewState<MapTypeEnum?>()

    /**
     * Dates of the last successful query, reused by refreshHistoryDetails. Both stay null until a
     * query succeeds, so an early refresh asks for no dates, just like the first load.
     */
    private var refreshStartingDate: String? = null
    private var refreshEndingDate: String? = null
    private var historyDetailsModel: HistoryDetailsModel? = null

    val historyDetailsLiveData = historyDetailsViewState.asLiveData()
    val historyDetailsMapLiveData = historyDetailsMapViewState.asLiveData()
    val historySummaryInfoLiveData = historySummaryInfoViewState.asLiveData()
    val historySummarySpeedLiveData = historySummarySpeedViewState.asLiveData()
    val historyRouteLiveData = historyRouteViewState.asLiveData()
    val historyStopsLiveData = historyStopsViewState.asLiveData()
    val historyDateSelectionLiveData = historyDateSelectionViewState.asLiveData()
    val vehicleLocationLiveData = vehicleLocationViewState.asLiveData()
    val mapTypeLiveData = mapTypeViewState.asLiveData()

    var vehicleData: VehicleListItemModel? = null
    var token: String? = null
    var mapTypeEnum: MapTypeEnum? = null

    /**
     * Sets token and vehicle id before the first query, which then runs with no dates. The saved
     * map type is read again for each opening; mapTypeEnum keeps its last value until it is read.
     */
    fun prepareDataForView(args: HistoryDetailsFragmentArgs) {
        vehicleData = args.vehicleData
        token = args.token

        getHistoryDetails()
        getDefaultMapType()
    }

    /**
     * mapTypeEnum is set before the post, so the field and the posted value agree. Only onSuccess
     * is passed, so a failure changes neither.
     */
    private fun getDefaultMapType() {
        defaultMapTypeUseCase.invoke(
            onSuccess = {
                mapTypeEnum = it
                mapTypeViewState.postSuccess(it)
            }
        )
    }

    /**
     * With only startingDate given, the end falls back to it, so getHistoryDetails("x") asks for
     * the range x to x. With neither given, both dates are null. The same fallback is applied in
     * the success callback, so the stored refresh dates match what was sent. Dates are stored only
     * on success, so after an error a refresh repeats the last range that loaded.
     */
    fun getHistoryDetails(
        startingDate: String? = null,
        endingDate: String? = null
    ) {
        setLoadingState()
        historyDetailsUseCase.invoke(
            params = GetHistoryDetailsUseCase.Params(token, vehicleData?.id, startingDate, endingDate ?: startingDate),
            onSuccess = {
                refreshStartingDate = startingDate
                refreshEndingDate = endingDate ?: startingDate
                handleHistoryDetailsSuccess(it)
            },
            onError = {
                historyDetailsViewState.postError(it)
            }
        )
    }

    /**
     * Sends the stored token, vehicle id and dates. It handles results like getHistoryDetails but
     * never changes the stored dates.
     */
    fun refreshHistoryDetails() {
        setLoadingState()
        historyDetailsUseCase.invoke(
            params = GetHistoryDetailsUseCase.Params(token, vehicleData?.id, refreshStartingDate, refreshEndingDate),
            onSuccess = {
                handleHistoryDetailsSuccess(it)
            },
            onError = {
                historyDetailsViewState.postError(it)
            }
        )
    }

    /**
     * Only these three states show loading. The map, route, stops and vehicle location states keep
     * their earlier values until the new report arrives or an error is posted.
     */
    private fun setLoadingState() {
        historyDetailsViewState.postLoading()
        historySummaryInfoViewState.postLoading()
        historySummarySpeedViewState.postLoading()
    }

    /**
     * The route list is posted twice: as it is for the map state, and tagged ROUTE for the route
     * state. The details state is posted before the derived states.
     */
    private fun handleHistoryDetailsSuccess(historyDetailsModel: HistoryDetailsModel) {
        this.historyDetailsModel = historyDetailsModel

        historyDetailsViewState.postSuccess(historyDetailsModel)
        historyDetailsMapViewState.postSuccess(historyDetailsModel.report.routeList)
        handleHistorySummaryView(historyDetailsModel.report.summary)
        handleHistoryRouteList(historyDetailsModel.report.routeList)
        handleHistoryStopsList(historyDetailsModel.report.stopsList)
    }

    private fun handleHistorySummaryView(summary: HistorySummaryModel) {
        historySummaryInfoViewState.postSuccess(HistorySummaryListMapper.mapSummaryInfoList(summary))
        historySummarySpeedViewState.postSuccess(HistorySummaryListMapper.mapSummarySpeedList(summary))
    }

    /**
     * The tag travels with the list because the route and stops states carry the same item type.
     */
    private fun handleHistoryRouteList(routeList: List<HistoryDetailsListItemModel>) {
        historyRouteViewState.postSuccess(Pair(routeList, HistoryTypeEnum.ROUTE))
    }

    private fun handleHistoryStopsList(stopsList: List<HistoryDetailsListItemModel>) {
        historyStopsViewState.postSuccess(Pair(stopsList, HistoryTypeEnum.STOPS))
    }

    /**
     * Posts Unit as an event only. No data is loaded here.
     */
    fun openDateSelectionOption() {
        historyDateSelectionViewState.postSuccess(Unit)
    }

    fun showVehicleLocation(vehicleLocation: HistoryDetailsListItemModel) {
        vehicleLocationViewState.postSuccess(vehicleLocation)
    }

    /**
     * Resets five states to neutral. The map, route, stops and map type states keep their last
     * success values.
     */
    fun clearViewStates() {
        historyDetailsViewState.postNeutral()
        historySummaryInfoViewState.postNeutral()
        historySummarySpeedViewState.postNeutral()
        historyDateSelectionViewState.postNeutral()
        vehicleLocationViewState.postNeutral()
    }
}
