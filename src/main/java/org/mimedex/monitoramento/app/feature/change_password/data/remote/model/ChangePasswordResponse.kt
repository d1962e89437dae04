/*
 * Gson fills these fields from the JSON keys "logado", "sucesso" and "retorno", leaving each null
 * when its key is absent.
 */
package org.mimedex.monitoramento.app.feature.change_password.data.remote.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("logado") val logged: Boolean?,
    @SerializedName("sucesso") val success: Boolean?,
    @SerializedName("retorno") val message: String?
)
