/*
 * Holds the stop and route item lists plus one summary for a history report.
 */
package org.mimedex.monitoramento.app.feature.history.domain.model

data class HistoryReportModel(
    val stopsList: List<HistoryDetailsListItemModel>,
    val routeList: List<HistoryDetailsListItemModel>,
    val summary: HistorySummaryModel
) {
    companion object {
        /**
         * Shared placeholder report with empty lists and the blank summary.
         */
        val EMPTY_REPORT = HistoryReportModel(
            emptyList(),
            emptyList(),
            HistorySummaryModel.EMPTY_SUMMARY
        )
    }
}
