/*
 * Declares two Retrofit calls to the same link-generation endpoint, each a form-encoded POST that
 * returns an unstarted Call.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.service

import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TempLinkResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TempLinkService {
    @POST("mobile/geraLink")
    @FormUrlEncoded
    fun generateTempLink(
        @Field("token") token: String,
        @Field("veiculoId") vehicleId: Int?,
        @Field("tempo") time: Int?
    ): Call<TempLinkResponse>

    /**
     * This call posts to the same path as generateTempLink and adds a conferencia flag. A null
     * flag is omitted, which makes the request body identical to generateTempLink.
     */
    @POST("mobile/geraLink")
    @FormUrlEncoded
    fun checkTempLink(
        @Field("token") token: String,
        @Field("veiculoId") vehicleId: Int?,
        @Field("tempo") time: Int?,
        @Field("conferencia") checkTempLink: Boolean?
    ): Call<TempLinkResponse>
}
