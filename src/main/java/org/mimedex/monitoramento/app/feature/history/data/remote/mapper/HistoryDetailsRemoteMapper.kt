package org.mimedex.monitoramento.app.feature.history.data.remote.mapper

import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.feature.history.data.remote.model.HistoryDetailsListItemResponse
import org.mimedex.monitoramento.app.feature.history.data.remote.model.HistoryDetailsResponse
import org.mimedex.monitoramento.app.feature.history.data.remote.model.HistoryReportResponse
import org.mimedex.monitoramento.app.feature.history.data.remote.model.HistorySummaryResponse
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryReportModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryModel

object HistoryDetailsRemoteMapper {

    /**
     * A missing maxQuantity becomes 0. A missing logged flag becomes false, and the data source
     * then treats the result as unauthorized.
     */
    fun toDomain(
        historyDetailsResponse: HistoryDetailsResponse,
        startingDate: String,
        endingDate: String
    ): HistoryDetailsModel = HistoryDetailsModel(
        report = mapHistoryReport(historyDetailsResponse.report, startingDate, endingDate),
        maxQuantity = historyDetailsResponse.maxQuantity ?: 0,
        logged = historyDetailsResponse.logged ?: false
    )

    /**
     * A null report becomes EMPTY_REPORT. If the report exists but a list is null, that list is
     * mapped as empty, so the model holds an empty list rather than nothing.
     */
    private fun mapHistoryReport(
        report: HistoryReportResponse?,
        startingDate: String,
        endingDate: String
    ) = report?.let {
        HistoryReportModel(
            stopsList = mapHistoryDetailsList(report.stopsList ?: listOf()),
            routeList = mapHistoryDetailsList(report.routeList ?: listOf()),
            summary = mapHistorySummary(report.summary, startingDate, endingDate)
        )
    } ?: HistoryReportModel.EMPTY_REPORT

    /**
     * Maps each item one to one and keeps the order. Ignition is passed to
     * IgnitionStateEnum.match, which gets "" when the field is absent. Missing coordinates become
     * 0.0, so an item with no position maps to latitude 0.0 and longitude 0.0 rather than being
     * dropped.
     */
    private fun mapHistoryDetailsList(
        list: List<HistoryDetailsListItemResponse>
    ) = list.map { item ->
        HistoryDetailsListItemModel(
            startingDate = item.startingDate.orEmpty(),
            endingDate = item.endingDate.orEmpty(),
            time = item.time ?: "",
            ignition = IgnitionStateEnum.match(item.ignition ?: ""),
            address = item.address ?: "",
            addressNumber = item.addressNumber ?: "",
            date = item.date ?: "",
            speed = item.speed ?: 0.0,
            latitude = item.latitude ?: 0.0,
            direction = item.direction ?: "",
            equipmentId = item.equipmentId ?: 0,
            equipmentBattery = item.equipmentBattery ?: 0.0,
            id = item.id ?: 0,
            addressCity = item.addressCity ?: "",
            addressState = item.addressState ?: "",
            licensePlate = item.licensePlate ?: "",
            longitude = item.longitude ?: 0.0,
            battery = item.battery ?: 0.0,
            vehicleId = item.vehicleId ?: 0,
            addressStreet = item.addressStreet ?: "",
            addressNeighborhood = item.addressNeighborhood ?: "",
            equipmentCode = item.equipmentCode ?: ""
        )
    }

    /**
     * The summary's dates are the caller's requested range. The response's own summary supplies
     * only the times, speeds and distance.
     */
    private fun mapHistorySummary(
        summary: HistorySummaryResponse?,
        startingDate: String,
        endingDate: String
    ) = summary?.let {
        // Engine times are copied as strings without parsing, and a missing time becomes an empty
        // string.
        HistorySummaryModel(
            startingDate = startingDate,
            endingDate = endingDate,
            idleEngineTime = summary.idleEngineTime ?: "",
            startedEngineTime = summary.startedEngineTime ?: "",
            maxSpeed = summary.maxSpeed ?: 0.0,
            totalDistance = summary.totalDistance ?: 0.0,
            averageSpeed = summary.averageSpeed ?: 0.0
        )
    } ?: HistorySummaryModel.EMPTY_SUMMARY

}
