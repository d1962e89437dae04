/*
 * Declares the Retrofit endpoint that changes a password by posting a form with a token and the
 * current, new and confirming passwords.
 */
package org.mimedex.monitoramento.app.feature.change_password.data.remote.service

import org.mimedex.monitoramento.app.feature.change_password.data.remote.model.ChangePasswordResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ChangePasswordService {

    @FormUrlEncoded
    @POST("mobile/alteraSenha")
    fun changePassword(
        @Field("token") token: String,
        @Field("senhaAtual") currentPassword: String,
        @Field("senhaNova") newPassword: String,
        @Field("senhaConfirma") newPasswordConfirmation: String
    ): Call<ChangePasswordResponse>
}
