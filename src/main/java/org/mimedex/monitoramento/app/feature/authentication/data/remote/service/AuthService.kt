/*
 * Declares the Retrofit endpoint that posts the login credentials, platform, optional location and
 * speed, and a wMessage value to mobile/autentica, returning a Call that yields an AuthResponse.
 */
package org.mimedex.monitoramento.app.feature.authentication.data.remote.service

import org.mimedex.monitoramento.app.feature.authentication.data.remote.model.AuthResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthService {

    @FormUrlEncoded
    @POST("mobile/autentica")
    fun login(
        @Field("usuario") user: String,
        @Field("senha") password: String,
        @Field("plataforma") platform: String,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("velocidade") speed: Double?,
        @Field("wMessage") wMessage: String,
    ): Call<AuthResponse>

}
