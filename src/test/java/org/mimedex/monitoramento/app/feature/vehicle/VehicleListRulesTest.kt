/*
 * Checks vehicle list rules below the screen. The use case validates its params and token before
 * any repository call, then builds the request. The remote data source turns a fixed JSON answer
 * into vehicle models, filling gaps with defaults and refusing answers not flagged as logged in.
 */
package org.mimedex.monitoramento.app.feature.vehicle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.mimedex.monitoramento.app.FixedResponseWrapper
import org.mimedex.monitoramento.app.common.data.remote.data_source.VehicleRemoteDataSource
import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.common.data.remote.model.response.VehicleListItemResponse
import org.mimedex.monitoramento.app.common.domain.model.VehicleLastPositionModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.repository.VehicleRepository
import org.mimedex.monitoramento.app.common.domain.use_case.GetVehicleListUseCase
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.VehicleListRequest
import org.mimedex.monitoramento.app.unusedService

class VehicleListRulesTest {

    @Test
    fun theListAsksTheServerOnlyWithATokenAndPagesByTen() {
        var sent: VehicleListRequest? = null
        // The stub repository only records the request it gets, so sent stays null unless the use
        // case reaches it.
        val useCase = GetVehicleListUseCase(CoroutineScope(Dispatchers.Unconfined), object : VehicleRepository {
            override fun getVehicleList(vehicleListRequest: VehicleListRequest) =
                emptyFlow<List<VehicleListItemModel>>().also { sent = vehicleListRequest }
        })
        fun params(token: String?) =
            GetVehicleListUseCase.Params(token = token, offset = 10, licensePlate = "ABC", latitude = 1.0, longitude = 2.0, speed = 0.5f)

        // Null params, a null token and a blank token all stop before the repository, as the
        // still-null sent shows.
        assertThrows(MissingParamsException::class.java) { useCase.run(null) }
        assertThrows(EmptyTokenException::class.java) { useCase.run(params(null)) }
        assertThrows(EmptyTokenException::class.java) { useCase.run(params(" ")) }
        assertNull(sent)

        useCase.run(params("t"))
        // The token, offset 10, plate and coordinates pass through unchanged; speed 0.5f widens to
        // exactly 0.5, so the equality holds.
        assertEquals(VehicleListRequest("t", 10, 10, null, "ABC", 1.0, 2.0, 0.5), sent)
    }

    @Test
    fun theServersVehiclesGetDefaultsOnlyLigadaIsOnAndANotLoggedAnswerFails() {
        val type = object : TypeToken<GenericListResponse<VehicleListItemResponse>>() {}.type
        fun vehicles(json: String) = runBlocking {
            // FixedResponseWrapper hands back the parsed JSON as the server's answer, so only the
            // data source's mapping is under test.
            VehicleRemoteDataSource(FixedResponseWrapper(Gson().fromJson<GenericListResponse<VehicleListItemResponse>>(json, type)), unusedService())
                .getVehicleList(VehicleListRequest("t", 10, null, null, null, null, null, null)).toList().single()
        }

        val (on, other, bare) = vehicles(
            """{"logado":true,"lista":[{"placa":"ABC1D23","icone":"placa=ABC1D23","ultimaPosicao":{"ignicao":"LIGADA"}},
               {"ultimaPosicao":{"ignicao":"ligada"}},{"icone":" "}]}"""
        )
        // Ignition matches only the exact uppercase LIGADA; the second vehicle's lowercase ligada
        // becomes OFF.
        assertEquals(IgnitionStateEnum.ON, on.lastPosition.ignition)
        // The icon value becomes an image address with the request's token t appended.
        assertEquals("https://app.example/mobile/imagem?placa=ABC1D23&token=t", on.icon)
        assertEquals(IgnitionStateEnum.OFF, other.lastPosition.ignition)
        assertEquals(VehicleLastPositionModel.EMPTY, bare.lastPosition)
        // The bare vehicle has no plate, model, id or position and a blank icon, so they fall back
        // to empty strings, zero, the empty position and no icon.
        assertEquals(listOf("", "", 0, null), listOf(bare.licensePlate, bare.model, bare.id, bare.icon))

        // Both logado false and a missing logado throw, so a missing flag counts as not logged in.
        assertThrows(UnauthorizedException::class.java) { vehicles("""{"logado":false,"lista":[]}""") }
        assertThrows(UnauthorizedException::class.java) { vehicles("""{"lista":[]}""") }
    }
}
