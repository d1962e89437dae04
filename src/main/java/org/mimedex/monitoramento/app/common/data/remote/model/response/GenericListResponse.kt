/*
 * Generic Gson envelope for list replies, holding items, a total count and a logged flag, all
 * nullable.
 */
package org.mimedex.monitoramento.app.common.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class GenericListResponse<T>(
    @SerializedName("lista")
    val list: List<T>?,
    @SerializedName("quantidadeTotal")
    val maxQuantity: Int?,
    @SerializedName("logado")
    val logged: Boolean?
)
