package org.mimedex.monitoramento.app.feature.history.domain.mapper

import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySubDetailListItemModel

/**
 * Object responsible for mapping a [HistoryDetailsListItemModel] to a list of
 * [HistorySubDetailListItemModel].
 */
object HistorySubDetailsListMapper {
    /**
     * Gets the sub details (speed, battery and equipment code) of a route item.
     *
     * @param item The history details item.
     * @return The route sub details list.
     */
    fun mapHistoryRouteSubDetails(item: HistoryDetailsListItemModel): List<HistorySubDetailListItemModel> =
        listOf(
            HistorySubDetailListItemModel(
                R.drawable.ic_speedometer,
                "%.2f".format(item.speed) + " km/h",
            ),
            HistorySubDetailListItemModel(
                R.drawable.ic_lightning,
                "%.2f".format(item.equipmentBattery) + " Volts",
            ),
            HistorySubDetailListItemModel(
                R.drawable.ic_speedometer,
                item.equipmentCode,
            ),
        )

    /**
     * Gets the sub details (speed and battery) of a stop item.
     *
     * @param item The history details item.
     * @return The stop sub details list.
     */
    fun mapHistoryStopsSubDetails(item: HistoryDetailsListItemModel): List<HistorySubDetailListItemModel> =
        listOf(
            HistorySubDetailListItemModel(
                R.drawable.ic_speedometer,
                "%.2f".format(item.speed) + " km/h",
            ),
            HistorySubDetailListItemModel(
                R.drawable.ic_lightning,
                "%.2f".format(item.equipmentBattery) + " Volts",
            ),
        )
}
