/*
 * Declares a Retrofit endpoint that posts a vehicle's route-history query as form fields and
 * returns an unexecuted Call for HistoryDetailsResponse.
 */
package org.mimedex.monitoramento.app.feature.history.data.remote.service

import org.mimedex.monitoramento.app.feature.history.data.remote.model.HistoryDetailsResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HistoryDetailsService {

    /**
     * Retrofit leaves out a form field whose value is null, so a null vehicleId sends no veiculoId
     * at all.
     */
    @FormUrlEncoded
    @POST("mobile/trajeto")
    fun getHistoryDetails(
        @Field("token") token: String,
        @Field("veiculoId") vehicleId: Int?,
        @Field("dataInicio") startingDate: String,
        @Field("dataFim") endingDate: String
    ): Call<HistoryDetailsResponse>

}
