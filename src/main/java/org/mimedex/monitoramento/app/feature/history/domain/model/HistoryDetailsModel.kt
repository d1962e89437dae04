/*
 * Bundles a history report with a maximum quantity and a logged flag.
 */
package org.mimedex.monitoramento.app.feature.history.domain.model

data class HistoryDetailsModel(
    val report: HistoryReportModel,
    val maxQuantity: Int,
    val logged: Boolean
)
