/*
 * Gson model for the report body: stops and positions share one nullable item-list type, and a
 * summary of totals sits alongside them.
 */
package org.mimedex.monitoramento.app.feature.history.data.remote.model

import com.google.gson.annotations.SerializedName

data class HistoryReportResponse(
    @SerializedName("paradas") val stopsList: List<HistoryDetailsListItemResponse>?,
    @SerializedName("posicoes") val routeList: List<HistoryDetailsListItemResponse>?,
    @SerializedName("resumo") val summary: HistorySummaryResponse?
)
