/*
 * Checks the history feature's pure rules without any UI: the details use case's parameter checks
 * and default dates, the mapping of a server report to the domain model, and the mappers that turn
 * summaries and route points into display rows. The use case gets an unconfined scope and a
 * repository that records the request it receives and returns an empty flow, so each run leaves
 * the built request in sent at once. The mapping tests parse JSON with Gson, so keys left out of
 * the JSON arrive as nulls, which is how the defaults are exercised.
 */
package org.mimedex.monitoramento.app.feature.history

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.domain.model.HistoryListSummaryModel
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.feature.history.data.remote.mapper.HistoryDetailsRemoteMapper
import org.mimedex.monitoramento.app.feature.history.data.remote.model.HistoryDetailsResponse
import org.mimedex.monitoramento.app.feature.history.domain.mapper.HistorySubDetailsListMapper
import org.mimedex.monitoramento.app.feature.history.domain.mapper.HistorySummaryListMapper
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryReportModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryModel
import org.mimedex.monitoramento.app.feature.history.domain.model.request.HistoryDetailsRequest
import org.mimedex.monitoramento.app.feature.history.domain.repository.HistoryDetailsRepository
import org.mimedex.monitoramento.app.feature.history.domain.use_case.GetHistoryDetailsUseCase

class HistoryRulesTest {

    @Test
    fun historyDetailsNeedTokenAndVehicleAndAskForWholeDaysTodayByDefault() {
        var sent: HistoryDetailsRequest? = null
        val useCase = GetHistoryDetailsUseCase(CoroutineScope(Dispatchers.Unconfined), object : HistoryDetailsRepository {
            override fun getHistoryDetails(historyDetailsRequest: HistoryDetailsRequest) =
                emptyFlow<Nothing>().also { sent = historyDetailsRequest }
        })
        // Runs the use case and returns the request the repository received; a run rejected before
        // reaching the repository throws instead.
        fun send(token: String?, vehicleId: Int?, start: String?, end: String?) =
            useCase.run(GetHistoryDetailsUseCase.Params(token, vehicleId, start, end)).let { sent!! }

        // A null Params is rejected before any field is checked.
        assertThrows(MissingParamsException::class.java) { useCase.run(null) }
        // A token of only a space counts as empty, and the token is checked before the vehicle id.
        assertThrows(EmptyTokenException::class.java) { send(" ", null, null, null) }
        assertThrows(EmptyVehicleIdException::class.java) { send("t", null, null, null) }
        // None of the rejected runs reached the repository.
        assertEquals(null, sent)

        val today = SimpleDateFormat("dd/MM/yyyy").format(Date())
        // A null start and an empty end both fall back to today in dd/MM/yyyy, so an empty date
        // counts the same as a missing one.
        assertEquals(HistoryDetailsRequest("t", 1, today + "00:00", today + "23:59"), send("t", 1, null, ""))
        // Given dates keep their day and still get whole-day times glued on with no space: 00:00
        // for the start, 23:59 for the end.
        assertEquals(HistoryDetailsRequest("t", 1, "01/02/202400:00", "03/02/202423:59"), send("t", 1, "01/02/2024", "03/02/2024"))
    }

    @Test
    fun theReportIsMappedWithDefaultsForWhatTheServerLeavesOut() {
        // The two period strings passed here become the summary's starting and ending dates, as
        // the summary assertion below shows.
        fun map(json: String) =
            HistoryDetailsRemoteMapper.toDomain(Gson().fromJson(json, HistoryDetailsResponse::class.java), "01/02/202400:00", "01/02/202423:59")

        val full = map(
            """{"logado":true,"quantidadeTotal":2,"relatorio":{
              "posicoes":[{"data":"01/02/2024 08:00:00","ignicao":"LIGADA","endereco":"Rua A","velocidade":35.5,"latitude":-25.4,
                "longitude":-49.2,"bateriaEquipamento":4.1,"equipamentoCodigo":"86","placa":"ABC1D23","veiculoId":1,"id":7},
                {"ignicao":"DESLIGADA"}],
              "paradas":[{"dataInicio":"01/02/2024 08:20:00","dataFim":"01/02/2024 08:45:00","tempo":"00:25:00"}],
              "resumo":{"tempoMotorOcioso":"00:10:00","tempoIgnicaoLigada":"00:20:00","velocidadeMaxima":48.0,"distanciaTotal":2.27,"velocidadeMedia":37.67}}}"""
        )
        // logado maps to logged and quantidadeTotal to maxQuantity.
        assertEquals(true to 2, full.logged to full.maxQuantity)
        val (position, bare) = full.report.routeList
        assertEquals(
            listOf("01/02/2024 08:00:00", IgnitionStateEnum.ON, "Rua A", 35.5, -25.4, -49.2, 4.1, "86", "ABC1D23", 1, 7),
            with(position) { listOf(date, ignition, address, speed, latitude, longitude, equipmentBattery, equipmentCode, licensePlate, vehicleId, id) }
        )
        // The second position has only ignicao: missing strings become empty, missing numbers
        // zero, and DESLIGADA maps to OFF.
        assertEquals(
            listOf("", IgnitionStateEnum.OFF, "", 0.0, 0.0, 0.0, 0.0, "", 0),
            with(bare) { listOf(date, ignition, address, speed, latitude, longitude, equipmentBattery, equipmentCode, vehicleId) }
        )
        // Stops have no ignicao in the JSON yet come out as OFF.
        assertEquals(
            listOf("01/02/2024 08:20:00", "01/02/2024 08:45:00", "00:25:00", IgnitionStateEnum.OFF),
            with(full.report.stopsList.single()) { listOf(startingDate, endingDate, time, ignition) }
        )
        // The summary takes its period from the mapper's arguments, not from the JSON.
        assertEquals(
            HistorySummaryModel("01/02/202400:00", "01/02/202423:59", "00:10:00", "00:20:00", 48.0, 2.27, 37.67),
            full.report.summary
        )

        // With no relatorio at all the report is the shared EMPTY_REPORT.
        assertEquals(HistoryReportModel.EMPTY_REPORT, map("""{"logado":true}""").report)
        // A missing logado maps to false.
        assertEquals(false, map("""{"relatorio":{}}""").logged)
        // A relatorio without resumo still yields EMPTY_SUMMARY.
        assertEquals(HistorySummaryModel.EMPTY_SUMMARY, map("""{"relatorio":{"posicoes":[]}}""").report.summary)
    }

    @Test
    fun summariesShowTheirPeriodAndTwoDecimalsOrADashForNothing() {
        val day = HistorySummaryModel("01/02/202400:00", "01/02/202423:59", "00:10:00", "00:20:00", 48.0, 2.27, 37.6)
        // Info rows are period, ignition-on time, idle time and distance; a start and end on the
        // same day show just that date, without the glued times.
        assertEquals(
            listOf("01/02/2024", "00:20:00", "00:10:00", "2.27 km"),
            HistorySummaryListMapper.mapSummaryInfoList(day).map { it.info }
        )
        assertEquals(
            listOf(R.drawable.ic_calendar, R.drawable.ic_e_sign, R.drawable.ic_clock, R.drawable.ic_map),
            HistorySummaryListMapper.mapSummaryInfoList(day).map { it.icon }
        )
        // Speeds get two decimals, so 37.6 shows as 37.60 km/h.
        assertEquals(listOf("48.00 km/h", "37.60 km/h"), HistorySummaryListMapper.mapSummarySpeedList(day).map { it.info })

        val idlePeriod = day.copy(endingDate = "03/02/202423:59", maxSpeed = 0.0, totalDistance = 0.0, averageSpeed = 0.0)
        // Start and end on different days show as a range joined by a spaced dash.
        assertEquals("01/02/2024 - 03/02/2024", HistorySummaryListMapper.mapSummaryInfoList(idlePeriod)[0].info)
        // A zero distance shows a dash rather than 0.00 km.
        assertEquals("-", HistorySummaryListMapper.mapSummaryInfoList(idlePeriod)[3].info)
        // Zero speeds show dashes too.
        assertEquals(listOf("-", "-"), HistorySummaryListMapper.mapSummarySpeedList(idlePeriod).map { it.info })

        val listSummary = HistoryListSummaryModel("00:10:00", 48.0, "01/02/2024 09:00:00", 2.27, "00:20:00", 37.67)
        // The main list runs max speed, average speed, ignition time, idle time, distance, an
        // order unlike the constructor's; the date argument is not shown.
        assertEquals(
            listOf("48.00 km/h", "37.67 km/h", "00:20:00", "00:10:00", "2.27 km"),
            HistorySummaryListMapper.mapSummaryMainList(listSummary).map { it.text }
        )
        // A space-only duration, an empty one and zero numbers all become dashes.
        assertEquals(
            listOf("-", "-", "-", "-", "-"),
            HistorySummaryListMapper.mapSummaryMainList(HistoryListSummaryModel(" ", 0.0, "x", 0.0, "", 0.0)).map { it.text }
        )
    }

    @Test
    fun routePointsShowSpeedBatteryAndEquipmentWhileStopsLeaveTheEquipmentOut() {
        // Only speed, equipmentBattery and equipmentCode reach these rows; battery 12.6 is not
        // used, since the rows show 4.10 Volts.
        val point = HistoryDetailsListItemModel(
            startingDate = "", endingDate = "", time = "", ignition = IgnitionStateEnum.ON, address = "", addressNumber = "",
            date = "", speed = 35.5, latitude = 0.0, direction = "", equipmentId = 0, equipmentBattery = 4.1, id = 0,
            addressCity = "", addressState = "", licensePlate = "", longitude = 0.0, battery = 12.6, vehicleId = 0,
            addressStreet = "", addressNeighborhood = "", equipmentCode = "860000000000001"
        )
        // Route rows show speed and equipment battery to two decimals, then the equipment code as
        // plain text under the speedometer icon.
        assertEquals(
            listOf(R.drawable.ic_speedometer to "35.50 km/h", R.drawable.ic_lightning to "4.10 Volts", R.drawable.ic_speedometer to "860000000000001"),
            HistorySubDetailsListMapper.mapHistoryRouteSubDetails(point).map { it.icon to it.text }
        )
        // Stop rows are the same minus the equipment row.
        assertEquals(
            listOf(R.drawable.ic_speedometer to "35.50 km/h", R.drawable.ic_lightning to "4.10 Volts"),
            HistorySubDetailsListMapper.mapHistoryStopsSubDetails(point).map { it.icon to it.text }
        )
    }
}
