package org.mimedex.monitoramento.app.feature.history.domain.mapper

import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.domain.model.HistoryListSummaryModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySubDetailListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryListItemModel
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryModel

/**
 * Object responsible for mapping history summaries to list item models.
 */
object HistorySummaryListMapper {
    /**
     * Gets the general summary info (period, ignition time, idle time and distance).
     *
     * @param historySummaryModel The history summary.
     * @return The summary info list.
     */
    fun mapSummaryInfoList(historySummaryModel: HistorySummaryModel): List<HistorySummaryListItemModel> =
        listOf(
            HistorySummaryListItemModel(
                R.string.history_date_selection_time_period,
                formatDatePeriod(historySummaryModel.startingDate, historySummaryModel.endingDate),
                R.drawable.ic_calendar,
            ),
            HistorySummaryListItemModel(
                R.string.history_time_ignition_on,
                historySummaryModel.startedEngineTime,
                R.drawable.ic_e_sign,
            ),
            HistorySummaryListItemModel(
                R.string.history_time_idle_engine,
                historySummaryModel.idleEngineTime,
                R.drawable.ic_clock,
            ),
            HistorySummaryListItemModel(
                R.string.history_traveled_distance,
                if (historySummaryModel.totalDistance == 0.0) "-"
                else formatDouble(historySummaryModel.totalDistance, "km"),
                R.drawable.ic_map,
            ),
        )

    /**
     * Formats the period using only the date part (first 10 characters); a single
     * date is shown when both ends fall on the same day.
     */
    private fun formatDatePeriod(startingDate: String, endingDate: String): String =
        if (startingDate.take(10) == endingDate.take(10)) startingDate.take(10)
        else startingDate.take(10) + " - " + endingDate.take(10)

    /**
     * Gets the speed summary (max and average speed).
     *
     * @param historySummaryModel The history summary.
     * @return The summary speed list.
     */
    fun mapSummarySpeedList(historySummaryModel: HistorySummaryModel): List<HistorySummaryListItemModel> =
        listOf(
            HistorySummaryListItemModel(
                R.string.history_max_speed,
                if (historySummaryModel.maxSpeed == 0.0) "-"
                else formatDouble(historySummaryModel.maxSpeed, "km/h"),
            ),
            HistorySummaryListItemModel(
                R.string.history_average_speed,
                if (historySummaryModel.averageSpeed == 0.0) "-"
                else formatDouble(historySummaryModel.averageSpeed, "km/h"),
            ),
        )

    /**
     * Gets the main summary of the history list.
     *
     * @param historyListSummary The history list summary.
     * @return The main summary list.
     */
    fun mapSummaryMainList(historyListSummary: HistoryListSummaryModel): List<HistorySubDetailListItemModel> {
        // Builds five entries in the same order and with the same icons as
        // HistoryCaptionsListMapper.mapHistoryCaptionsList (max speed, average speed, ignition on,
        // idle engine, distance); reorder both together so they stay in step.
        val list = mutableListOf<HistorySubDetailListItemModel>()
        // Only an exact 0.0 becomes "-"; any other value is formatted, so 0.004 shows as "0.00
        // km/h". Formatting uses the default locale, so 12.5 may read "12,50 km/h".
        list.add(
            HistorySubDetailListItemModel(
                R.drawable.ic_speedometer,
                if (historyListSummary.maxSpeed == 0.0) "-"
                else formatDouble(historyListSummary.maxSpeed, "km/h"),
            )
        )
        // Same zero rule as max speed: only an exact 0.0 is shown as "-".
        list.add(
            HistorySubDetailListItemModel(
                R.drawable.ic_speedometer,
                if (historyListSummary.averageSpeed == 0.0) "-"
                else formatDouble(historyListSummary.averageSpeed, "km/h"),
            )
        )
        // Empty or whitespace-only times are shown as "-"; any other text passes through
        // unchanged.
        list.add(
            HistorySubDetailListItemModel(
                R.drawable.ic_e_sign,
                historyListSummary.startedEngineTime.ifBlank { "-" },
            )
        )
        // Same blank rule as ignition time: empty or whitespace-only becomes "-".
        list.add(
            HistorySubDetailListItemModel(
                R.drawable.ic_clock,
                historyListSummary.idleEngineTime.ifBlank { "-" },
            )
        )
        // Distance uses "km" instead of "km/h", with the same exact-zero rule.
        list.add(
            HistorySubDetailListItemModel(
                R.drawable.ic_map,
                if (historyListSummary.totalDistance == 0.0) "-"
                else formatDouble(historyListSummary.totalDistance, "km"),
            )
        )
        // Always returns exactly five entries, whatever values the summary holds.
        return list
    }

    /** Formats [value] with two decimals followed by the given unit. */
    private fun formatDouble(value: Double, unit: String): String =
        "%.2f".format(value) + " " + unit
}
