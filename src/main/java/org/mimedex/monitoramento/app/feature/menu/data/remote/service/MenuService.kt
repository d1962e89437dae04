/*
 * Declares the Retrofit logout endpoint, which sends the token as a form-encoded POST field.
 */
package org.mimedex.monitoramento.app.feature.menu.data.remote.service

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MenuService {
    @POST("mobile/logout")
    @FormUrlEncoded
    fun logout(@Field("token") token: String): Call<Unit>
}
