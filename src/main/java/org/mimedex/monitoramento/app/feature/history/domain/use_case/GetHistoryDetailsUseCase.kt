/*
 * Checks the optional parameters of a history details query, fills any missing date with today's
 * date, appends fixed start and end hours, and passes the built request to the repository,
 * returning its Flow. run throws before calling the repository if the params, token or vehicle id
 * are absent.
 */
package org.mimedex.monitoramento.app.feature.history.domain.use_case

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.EmptyVehicleIdException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsModel
import org.mimedex.monitoramento.app.feature.history.domain.model.request.HistoryDetailsRequest
import org.mimedex.monitoramento.app.feature.history.domain.repository.HistoryDetailsRepository

/**
 * Appended straight after a dd/MM/yyyy date with no separator, so the request dates look like
 * "dd/MM/yyyy23:59".
 */
private const val ENDING_HOUR = "23:59"
private const val STARTING_HOUR = "00:00"

class GetHistoryDetailsUseCase(
    scope: CoroutineScope,
    private val repository: HistoryDetailsRepository,
) : UseCase<HistoryDetailsModel, GetHistoryDetailsUseCase.Params?>(scope) {
    override fun run(params: Params?): Flow<HistoryDetailsModel> {
        params ?: throw MissingParamsException()
        // Blank tokens are rejected as well as null ones, so a whitespace-only token never reaches
        // the repository.
        if (params.token.isNullOrBlank()) throw EmptyTokenException()
        // These checks smart-cast token and vehicleId to non-null, which lets them fill the
        // non-null request fields below.
        params.vehicleId ?: throw EmptyVehicleIdException()

        return repository.getHistoryDetails(
            HistoryDetailsRequest(
                token = params.token,
                vehicleId = params.vehicleId,
                startingDate = setStartingDate(params.startingDate),
                endingDate = setEndingDate(params.endingDate),
            )
        )
    }

    /**
     * A given date is used as is, without parsing or checking. Only a null or blank input becomes
     * the current date, formatted with the default locale and time zone.
     */
    private fun setStartingDate(inputDate: String?): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        return if (inputDate.isNullOrBlank()) {
            val currentDate = dateFormat.format(Date())
            "$currentDate$STARTING_HOUR"
        } else {
            "$inputDate$STARTING_HOUR"
        }
    }

    /**
     * Mirrors setStartingDate, so two missing dates give the whole current day, 00:00 to 23:59.
     */
    private fun setEndingDate(inputDate: String?): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        return if (inputDate.isNullOrBlank()) {
            val currentDate = dateFormat.format(Date())
            "$currentDate$ENDING_HOUR"
        } else {
            "$inputDate$ENDING_HOUR"
        }
    }

    /**
     * All fields are nullable so run can report which one is missing. Null or blank dates mean
     * today.
     */
    data class Params(
        val token: String?,
        val vehicleId: Int?,
        val startingDate: String?,
        val endingDate: String?,
    )
}
