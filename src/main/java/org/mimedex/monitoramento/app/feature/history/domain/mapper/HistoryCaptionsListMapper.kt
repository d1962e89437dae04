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
                iconResourceId = R.drawable.ic_speedometer,
                textResourceId = R.string.history_max_speed,
            ),
            HistorySubDetailListItemModel(
                iconResourceId = R.drawable.ic_speedometer,
                textResourceId = R.string.history_average_speed,
            ),
            HistorySubDetailListItemModel(
                iconResourceId = R.drawable.ic_e_sign,
                textResourceId = R.string.history_ignition_on,
            ),
            HistorySubDetailListItemModel(
                iconResourceId = R.drawable.ic_clock,
                textResourceId = R.string.history_idle_engine,
            ),
            HistorySubDetailListItemModel(
                iconResourceId = R.drawable.ic_map,
                textResourceId = R.string.history_traveled_distance,
            ),
        )
}
