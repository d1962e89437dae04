/*
 * Gson model of a command execution result. SerializedName binds the JSON keys, and
 * CommandRemoteMapper replaces null fields with defaults.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommandExecutedResponse(
    @SerializedName("erro")
    val error: Boolean?,
    @SerializedName("mensagem")
    val message: String?,
    @SerializedName("veiculoId")
    val vehicleId: Int?,
    @SerializedName("logado")
    val logged: Boolean?
)
