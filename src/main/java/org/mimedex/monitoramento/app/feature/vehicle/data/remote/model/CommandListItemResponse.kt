/*
 * Gson model of one entry in the command list. Every field is nullable, and
 * CommandRemoteMapper.mapCommandList replaces nulls with empty strings or 0.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.model

import com.google.gson.annotations.SerializedName

data class CommandListItemResponse(
    @SerializedName("comando")
    val commandName: String?,
    @SerializedName("enviado")
    val sent: String?,
    @SerializedName("usuario")
    val userName: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("modeloId")
    val modelId: Int?,
    @SerializedName("recebido")
    val received: String?
)
