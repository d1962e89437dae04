/*
 * Declares the Retrofit endpoints for registering a device's push token together with the user's
 * position and speed, and for recording acceptance of the terms, policy and contract. Each call
 * returns a Call that the caller must execute.
 */
package org.mimedex.monitoramento.app.common.data.remote.service

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonService {
    /**
     * The values are sent as a form body, and Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("mobile/appToken")
    fun setPushNotificationToken(
        @Field("token") userToken: String?,
        @Field("appToken") pushToken: String?,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("velocidade") speed: Double?
    ): Call<Unit>

    /**
     * This one is not form-encoded, so every value goes into the URL query string and null ones
     * are dropped.
     */
    @POST("mobile/aceiteTermo")
    fun acceptPolicyAndTerms(
        @Query("token") token: String?,
        @Query("termo") term: Boolean?,
        @Query("politica") policy: Boolean?,
        @Query("contrato") contract: Boolean?
    ): Call<Unit>
}
