/*
 * Declares the Retrofit calls that list a vehicle's commands and run one, each sent as a
 * form-encoded POST with the session token in the body. Each method returns an unstarted Call, so
 * no request is made until it is executed or enqueued.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.service

import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.CommandExecutedResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.CommandListItemResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CommandService {
    /**
     * Paged by limit and offset. Retrofit leaves a null field out of the body, so a null limit,
     * offset or vehicle id is simply not sent.
     */
    @POST("mobile/comandoList")
    @FormUrlEncoded
    fun getCommandList(
        @Field("token") token: String,
        @Field("limit") limit: Int?,
        @Field("offset") offset: Int?,
        @Field("veiculoId") vehicleId: Int?
    ): Call<GenericListResponse<CommandListItemResponse>>

    /**
     * All four ids are non-null here, so every field is always present in the form body.
     */
    @POST("mobile/comandoExecuta")
    @FormUrlEncoded
    fun executeCommand(
        @Field("token") token: String,
        @Field("veiculoId") vehicleId: Int,
        @Field("comandoId") commandId: Int,
        @Field("modeloId") modelId: Int
    ): Call<CommandExecutedResponse>
}
