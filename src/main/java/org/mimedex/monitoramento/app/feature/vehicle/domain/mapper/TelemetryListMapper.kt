/*
 * Builds a new telemetry list in which each item of one given type has its state toggled between
 * ENABLED and DISABLED. Other items keep their state, and type, name and id are copied unchanged.
 * The input list is left as it is.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.mapper

import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryStateEnum
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel

object TelemetryListMapper {
    fun updateLocalTelemetryList(
        list: List<TelemetryListItemModel>,
        telemetryTypeEnum: TelemetryTypeEnum
    ): List<TelemetryListItemModel> = list.map {
        TelemetryListItemModel(
            state = updateTelemetryState(it.state, telemetryTypeEnum, it),
            type = it.type,
            name = it.name,
            id = it.id
        )
    }

    private fun updateTelemetryState(
        state: TelemetryStateEnum,
        telemetryTypeEnum: TelemetryTypeEnum,
        telemetry: TelemetryListItemModel,
    ): TelemetryStateEnum {
        var resultState = state
        // Only items whose type matches are toggled, and any state other than ENABLED becomes
        // ENABLED; for example, a matching ENABLED item turns DISABLED and a matching DISABLED
        // item turns ENABLED.
        if (telemetry.type == telemetryTypeEnum) {
            resultState = if (state == TelemetryStateEnum.ENABLED)
                TelemetryStateEnum.DISABLED
            else
                TelemetryStateEnum.ENABLED
        }

        return resultState
    }
}
