/*
 * Declares the Retrofit endpoint that fetches a page of vehicles, which can be narrowed by id or
 * plate. The request carries the caller's token, position and speed, and the result arrives
 * wrapped in a generic list response.
 */
package org.mimedex.monitoramento.app.common.data.remote.service

import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.common.data.remote.model.response.VehicleListItemResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VehicleService {

    /**
     * limit and offset select the page, and any null field is left out of the form body.
     */
    @FormUrlEncoded
    @POST("mobile/listaVeiculo")
    fun getVehicles(
        @Field("token") token: String?,
        @Field("limit") limit: Int?,
        @Field("offset") offset: Int?,
        @Field("veiculoId") vehicleId: Int?,
        @Field("placa") licensePlate: String?,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("velocidade") speed: Double?
    ): Call<GenericListResponse<VehicleListItemResponse>>
}
