/*
 * Carries the token, vehicle id and date-hour range for one history details query.
 */
package org.mimedex.monitoramento.app.feature.history.domain.model.request

data class HistoryDetailsRequest(
    val token: String,
    val vehicleId: Int,
    val startingDate: String,
    val endingDate: String,
)
