package org.mimedex.monitoramento.app.feature.history.domain.mapper

import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySubDetailListItemModel

/**
 * Object responsible for mapping captions in the history list to a list of
 * [HistorySubDetailListItemModel].
 */
object HistoryCaptionsListMapper {
    /**
     * Gets a list of [HistorySubDetailListItemModel] for the list of captions in
     * the history list.
     *
     * @return The history captions list.
     */
    fun mapHistoryCaptionsList(): List<HistorySubDetailListItemModel> =
        listOf(
            HistorySubDetailListItemModel(
                icon = R.drawable.ic_speedometer,
                textRes = R.string.history_max_speed,
            ),
            HistorySubDetailListItemModel(
                icon = R.drawable.ic_speedometer,
                textRes = R.string.history_average_speed,
            ),
            HistorySubDetailListItemModel(
                icon = R.drawable.ic_e_sign,
                textRes = R.string.history_ignition_on,
            ),
            HistorySubDetailListItemModel(
                icon = R.drawable.ic_clock,
                textRes = R.string.history_idle_engine,
            ),
            HistorySubDetailListItemModel(
                icon = R.drawable.ic_map,
                textRes = R.string.history_traveled_distance,
            ),
        )
}
