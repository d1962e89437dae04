/*
 * Converts telemetry API responses into domain models: a paged list of telemetry items, and the
 * replies to enabling or disabling one. listToDomain hands the items to mapTelemetryList. That
 * function turns raw type codes and enabled flags into TelemetryTypeEnum and TelemetryStateEnum
 * through their match functions. Null fields get fixed defaults, so the built models hold no
 * nulls.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.mapper

import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.common.domain.model.GenericListModel
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryStateEnum
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryDisabledResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryEnabledResponse
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.model.TelemetryListItemResponse
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryDisabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryEnabledModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TelemetryListItemModel

object TelemetryRemoteMapper {

    /**
     * A null list gives an empty list, a null maxQuantity gives 0 and a null logged gives false.
     */
    fun listToDomain(telemetryResponse: GenericListResponse<TelemetryListItemResponse>): GenericListModel<TelemetryListItemModel> {
        return GenericListModel(
            list = mapTelemetryList(telemetryResponse.list ?: emptyList()),
            maxQuantity = telemetryResponse.maxQuantity ?: 0,
            logged = telemetryResponse.logged ?: false,
        )
    }

    private fun mapTelemetryList(list: List<TelemetryListItemResponse>): List<TelemetryListItemModel> {
        return list.map {
            // A null type is treated as code 0, which match resolves to DEFAULT, and a null
            // enabled flag becomes DISABLED.
            TelemetryListItemModel(
                type = TelemetryTypeEnum.match(it.type ?: 0),
                state = TelemetryStateEnum.match(it.enabled ?: false),
                id = it.id ?: 0,
                name = it.name ?: ""
            )
        }
    }

    /**
     * Unlike the list mapper, a missing logged value defaults to true here, while a missing
     * success defaults to false.
     */
    fun telemetryEnabledToDomain(telemetryEnabledResponse: TelemetryEnabledResponse): TelemetryEnabledModel {
        return TelemetryEnabledModel(
            message = telemetryEnabledResponse.message ?: "",
            success = telemetryEnabledResponse.success ?: false,
            logged = telemetryEnabledResponse.logged ?: true,
        )
    }

    /**
     * Uses the same defaults as telemetryEnabledToDomain: logged true, success false and message
     * empty.
     */
    fun telemetryDisabledToDomain(telemetryDisabledResponse: TelemetryDisabledResponse): TelemetryDisabledModel {
        return TelemetryDisabledModel(
            message = telemetryDisabledResponse.message ?: "",
            success = telemetryDisabledResponse.success ?: false,
            logged = telemetryDisabledResponse.logged ?: true,
        )
    }
}
