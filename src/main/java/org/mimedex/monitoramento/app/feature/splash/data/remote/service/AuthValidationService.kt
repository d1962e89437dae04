/*
 * Retrofit endpoint that posts the token as a form field to the relative "mobile" path and returns
 * an unexecuted Call.
 */
package org.mimedex.monitoramento.app.feature.splash.data.remote.service

import org.mimedex.monitoramento.app.feature.splash.data.remote.model.ValidatedAuthResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthValidationService {
    @FormUrlEncoded
    @POST("mobile")
    fun validateToken(
        @Field("token") token: String
    ): Call<ValidatedAuthResponse>
}
