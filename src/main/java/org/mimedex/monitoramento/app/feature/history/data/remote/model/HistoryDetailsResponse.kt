/*
 * Gson root of the history details reply: it wraps the report with a total count and a login flag.
 */
package org.mimedex.monitoramento.app.feature.history.data.remote.model

import com.google.gson.annotations.SerializedName

data class HistoryDetailsResponse(
    @SerializedName("relatorio")
    val report: HistoryReportResponse?,
    @SerializedName("quantidadeTotal")
    val maxQuantity: Int?,
    @SerializedName("logado")
    val logged: Boolean?
)
