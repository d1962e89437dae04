/*
 * One summary row with an integer title, an info string and an optional icon that defaults to
 * null.
 */
package org.mimedex.monitoramento.app.feature.history.domain.model

data class HistorySummaryListItemModel(val title: Int, val info: String, val icon: Int? = null)
