/*
 * Holds one telemetry list entry as a value type, pairing its state and type enums with a name and
 * numeric id.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model

import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryStateEnum
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum

data class TelemetryListItemModel(
    val state: TelemetryStateEnum,
    val type: TelemetryTypeEnum,
    val name: String,
    val id: Int
)
