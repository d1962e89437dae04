/*
 * Declares how temporary links are created and checked; both operations take the same request and
 * emit a TempLinkModel through a Flow.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TempLinkModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.request.TempLinkRequest

interface TempLinkRepository {

    fun generateTempLink(tempLinkRequest: TempLinkRequest): Flow<TempLinkModel>

    fun checkTempLink(tempLinkRequest: TempLinkRequest): Flow<TempLinkModel>
}
