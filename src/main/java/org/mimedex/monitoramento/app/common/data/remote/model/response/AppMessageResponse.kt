/*
 * Holds a server message parsed by Gson from Portuguese JSON keys, with every field nullable.
 */
package org.mimedex.monitoramento.app.common.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class AppMessageResponse(
    @SerializedName("codigo")
    val code: String?,
    @SerializedName("mensagem")
    val message: String?,
    @SerializedName("exibirSemOcultar")
    val showWithoutHide: Int?
)
