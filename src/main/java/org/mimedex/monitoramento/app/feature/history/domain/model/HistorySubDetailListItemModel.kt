/*
 * Pairs an icon with literal text or a string resource, both defaulting to empty.
 */
package org.mimedex.monitoramento.app.feature.history.domain.model

import org.mimedex.monitoramento.app.R

data class HistorySubDetailListItemModel(
    val icon: Int,
    var text: String = "",
    val textRes: Int = R.string.empty_string
)
