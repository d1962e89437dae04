/*
 * Holds dates and engine times as strings, and speed and distance figures as doubles.
 */
package org.mimedex.monitoramento.app.feature.history.domain.model

data class HistorySummaryModel(
    val startingDate: String,
    val endingDate: String,
    val idleEngineTime: String,
    val startedEngineTime: String,
    val maxSpeed: Double,
    val totalDistance: Double,
    val averageSpeed: Double
) {
    companion object {
        /**
         * Blank, zero-valued summary used by the empty report.
         */
        val EMPTY_SUMMARY = HistorySummaryModel("", "", "", "", 0.0, 0.0, 0.0)
    }
}
