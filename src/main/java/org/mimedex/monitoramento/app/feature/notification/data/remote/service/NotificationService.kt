/*
 * Retrofit endpoint that posts a form-encoded notification-list request; the returned Call does
 * nothing until the caller executes or enqueues it.
 */
package org.mimedex.monitoramento.app.feature.notification.data.remote.service

import org.mimedex.monitoramento.app.feature.notification.data.remote.model.NotificationResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationService {
    /**
     * Retrofit omits null-valued fields from the form, so only the token is always sent.
     */
    @FormUrlEncoded
    @POST("mobile/notificacaoList")
    fun getNotifications(
        @Field("token") token: String,
        @Field("limit") limit: Int? = null,
        @Field("offset") offset: Int? = null,
        @Field("latitude") latitude: Double? = null,
        @Field("longitude") longitude: Double? = null,
        @Field("velocidade") speed: Double? = null
    ): Call<NotificationResponse>
}
