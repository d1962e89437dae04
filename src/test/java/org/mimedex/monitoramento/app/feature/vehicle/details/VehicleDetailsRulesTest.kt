/*
 * Checks the rules of the vehicle details below the screen. Each remote data source is built
 * around one answer that Gson parses from a JSON literal, and its flow is collected with
 * runBlocking and single(). Each check then asserts either the exception thrown or the mapped
 * result. The last two tests pass the mapped data to TelemetryListMapper and VehicleDetailsMapper,
 * to check the local telemetry switch and the text of each details row. No test depends on another
 * test's state.
 */
package org.mimedex.monitoramento.app.feature.vehicle.details

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.mimedex.monitoramento.app.FixedResponseWrapper
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.data.remote.mapper.VehicleRemoteMapper
import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.common.data.remote.model.response.VehicleListItemResponse
import org.mimedex.monitoramento.app.common.exceptions.CommandNotExecutedException
import org.mimedex.monitoramento.app.common.exceptions.DataSourceException
import org.mimedex.monitoramento.app.common.exceptions.TempLinkNotAvailableException
import org.mimedex.monitoramento.app.common.exceptions.TempLinkNotGeneratedException
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.CommandRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.TelemetryRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.TempLinkRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryStateEnum.DISABLED
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryStateEnum.ENABLED
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.CommandExecutedResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryDisabledResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryEnabledResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryListItemResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TempLinkResponse
import org.mimedex.monitoramento.app.feature.vehicle.domain.mapper.TelemetryListMapper
import org.mimedex.monitoramento.app.feature.vehicle.domain.mapper.VehicleDetailsMapper
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.VehicleDetailsInfoModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.CommandTelemetryListRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.ExecuteCommandRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TelemetryRequest
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TempLinkRequest
import org.mimedex.monitoramento.app.unusedService

class VehicleDetailsRulesTest {

    /**
     * One Gson with default settings parses every answer in this class, so the JSON keys must
     * match what the response classes accept.
     */
    private val gson = Gson()

    @Test
    fun aTemporaryLinkAnswerIsAnErrorMissingNotGeneratedUnauthorizedOrTheLinks() {
        // check picks checkTempLink over generateTempLink on the same request. single() fails
        // unless the flow emits exactly one value, and an exception thrown inside the flow
        // surfaces from runBlocking, where assertThrows catches it.
        fun link(json: String, check: Boolean) = runBlocking {
            val source = TempLinkRemoteDataSource(FixedResponseWrapper(gson.fromJson(json, TempLinkResponse::class.java)), unusedService())
            val request = TempLinkRequest(token = "t", vehicleId = 1)
            (if (check) source.checkTempLink(request) else source.generateTempLink(request)).single()
        }
        // An answer with erro true fails with DataSourceException even though it carries a link
        // and logado is true, and the server's mensagem becomes the exception message.
        val refused = assertThrows(DataSourceException::class.java) {
            link("""{"erro":true,"mensagem":"Sem permissão","link":"l","logado":true}""", check = true)
        }
        assertEquals("Sem permissão", refused.message)
        // The same answer, with no link and no error, gives TempLinkNotAvailableException for a
        // check but TempLinkNotGeneratedException for a generate, so only the call decides which.
        assertThrows(TempLinkNotAvailableException::class.java) { link("""{"erro":false,"logado":true}""", check = true) }
        assertThrows(TempLinkNotGeneratedException::class.java) { link("""{"erro":false,"logado":true}""", check = false) }
        // With logado false the answer fails as unauthorized although a link is present; this JSON
        // has no erro key at all.
        assertThrows(UnauthorizedException::class.java) { link("""{"link":"l","logado":false}""", check = true) }
        // A good answer yields both links: link stays link and linkMapaDireto becomes mapLink.
        val links = link("""{"link":"l","linkMapaDireto":"m","logado":true}""", check = false)
        assertEquals("l" to "m", links.link to links.mapLink)
    }

    @Test
    fun switchingATelemetryFailsWithTheServersMessageOrWhenLoggedOutAndFlipsOnlyThatRowLocally() {
        // One request serves every switch call below; only the parsed answer differs.
        val request = TelemetryRequest(token = "t", vehicleId = 1, type = 1)
        // Takes Any so the same builder wraps the enabled answer, the disabled answer and the list
        // answer.
        fun source(body: Any) = TelemetryRemoteDataSource(FixedResponseWrapper(body), unusedService())
        fun enable(json: String) = runBlocking {
            source(gson.fromJson(json, TelemetryEnabledResponse::class.java)).enableTelemetry(request).single()
        }
        fun disable(json: String) = runBlocking {
            source(gson.fromJson(json, TelemetryDisabledResponse::class.java)).disableTelemetry(request).single()
        }
        // sucesso false fails with the server's mensagem as the message; any Exception type passes
        // here, and only the message is pinned.
        assertEquals("Telemetria já ativada", assertThrows(Exception::class.java) { enable("""{"sucesso":false,"mensagem":"Telemetria já ativada"}""") }.message)
        // sucesso true is not enough: logado false still fails as unauthorized.
        assertThrows(UnauthorizedException::class.java) { disable("""{"sucesso":true,"logado":false}""") }
        // On success the server's mensagem comes back unchanged as the result's message.
        assertEquals("ativada", enable("""{"sucesso":true,"mensagem":"ativada"}""").message)
        assertEquals("desativada", disable("""{"sucesso":true,"mensagem":"desativada","logado":true}""").message)

        // Two rows, ignition active and anchor inactive, so the switch below can be seen in both
        // directions.
        val listJson = """{"logado":true,"lista":[{"id":1,"tipo":1,"nome":"Ignição","ativo":true},{"id":2,"tipo":2,"nome":"Âncora","ativo":false}]}"""
        // The anonymous TypeToken keeps the generic argument that erasure would drop, so Gson
        // builds each lista entry as a TelemetryListItemResponse.
        val listType = object : TypeToken<GenericListResponse<TelemetryListItemResponse>>() {}.type
        val list = runBlocking {
            source(gson.fromJson<GenericListResponse<TelemetryListItemResponse>>(listJson, listType))
                .getTelemetryList(CommandTelemetryListRequest("t", null, null, 1)).single()
        }
        // ativo true and false map to ENABLED and DISABLED, in the server's order.
        assertEquals(listOf(ENABLED, DISABLED), list.map { it.state })
        // Switching the anchor type flips only the row whose tipo is 2: [ENABLED, DISABLED]
        // becomes [ENABLED, ENABLED].
        val switched = TelemetryListMapper.updateLocalTelemetryList(list, TelemetryTypeEnum.ANCHOR_NOTIFICATION)
        assertEquals(listOf(ENABLED, ENABLED), switched.map { it.state })
        // Names and row order survive the switch.
        assertEquals(list.map { it.name }, switched.map { it.name })
        // Applied to the switched list, the ignition type turns row 1 from ENABLED to DISABLED.
        // The switch therefore toggles both ways and leaves row 2 as it was.
        assertEquals(listOf(DISABLED, ENABLED), TelemetryListMapper.updateLocalTelemetryList(switched, TelemetryTypeEnum.IGNITION_NOTIFICATION).map { it.state })
    }

    @Test
    fun aCommandTheServerDidNotExecuteFailsBeforeTheLoginCheck() {
        fun execute(json: String) = runBlocking {
            CommandRemoteDataSource(FixedResponseWrapper(gson.fromJson(json, CommandExecutedResponse::class.java)), unusedService())
                .executeCommand(ExecuteCommandRequest(token = "t", vehicleId = 1, commandId = 1, modelId = 7)).single()
        }
        // erro true wins over logado false: the answer fails as CommandNotExecutedException, not
        // as UnauthorizedException, so the error check runs before the login check.
        assertThrows(CommandNotExecutedException::class.java) { execute("""{"erro":true,"mensagem":"Comando não encontrado","logado":false}""") }
        // Once erro is false, logado false fails as unauthorized.
        assertThrows(UnauthorizedException::class.java) { execute("""{"erro":false,"logado":false}""") }
        assertEquals("Comando enviado", execute("""{"erro":false,"mensagem":"Comando enviado","logado":true}""").message)
    }

    @Test
    fun theDetailsRowsShowTheVehiclesDataSkippingBlankAddressPartsAndABlankDriver() {
        // The driver is a single space, numero is empty and bairro is a single space, so both
        // kinds of blank are covered.
        val item = gson.fromJson(
            """{"clienteNome":"Transportes Lima","condutorNome":" ","equipamentoCodigo":"86001","ultimaPosicao":{"velocidade":0,
            "endereco":"Rua A","numero":"","bairro":" ","cidade":"Curitiba","ultimaTrasmissao":"15/12/2026 10:00:00",
            "precisao":"Alta","voltagem":12.5,"voltagemBateriaBackup":4.1}}""",
            VehicleListItemResponse::class.java
        )
        // Goes through the same list mapper as a server answer; single() requires the mapped list
        // to hold exactly this one vehicle.
        val vehicle = VehicleRemoteMapper.toDomain(GenericListResponse(listOf(item), 1, true), "t").list.single()

        // A speed of 0 is still shown, as "0 km/h", rather than skipped.
        assertEquals(VehicleDetailsInfoModel(R.string.vehicle_speed, "0 km/h"), VehicleDetailsMapper.mapSpeed(vehicle.lastPosition.speed))
        // From endereco "Rua A", numero "", bairro " " and cidade "Curitiba", the empty and the
        // blank parts drop out and the rest join with ", ", giving "Rua A, Curitiba".
        assertEquals(VehicleDetailsInfoModel(R.string.vehicle_location, "Rua A, Curitiba"), VehicleDetailsMapper.mapLocation(vehicle.lastPosition))
        // This list holds only transmission, then GPS precision, in that order; speed and location
        // come from their own mappers.
        assertEquals(
            listOf(VehicleDetailsInfoModel(R.string.vehicle_transmission, "15/12/2026 10:00:00"), VehicleDetailsInfoModel(R.string.vehicle_gps_precision, "Alta")),
            VehicleDetailsMapper.mapVehicleInfoList(vehicle.lastPosition)
        )
        // The blank driver shows as "-". The two voltages join as voltagem-voltagemBateriaBackup,
        // so 12.5 and 4.1 give "12.5-4.1".
        assertEquals(
            listOf(
                VehicleDetailsInfoModel(R.string.costumer, "Transportes Lima"), VehicleDetailsInfoModel(R.string.driver, "-"),
                VehicleDetailsInfoModel(R.string.equipment, "86001"), VehicleDetailsInfoModel(R.string.battery_voltage, "12.5-4.1")
            ),
            VehicleDetailsMapper.mapVehicleUserInfoList(vehicle)
        )
    }
}
