/*
 * Holds the JSON reply of the temporary-link endpoint, decoded by Gson. Every field is nullable,
 * so callers must treat any missing key, including the error flag and the links, as null.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.model

import com.google.gson.annotations.SerializedName

data class TempLinkResponse(
    @SerializedName("linkMapaDireto") val mapLink: String?,
    @SerializedName("erro") val error: Boolean?,
    @SerializedName("mensagem") val message: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("dataLimite") val limitDate: String?,
    @SerializedName("logado") val logged: Boolean?,
)
