package org.mimedex.monitoramento.app.common.data.remote.mapper

import org.mimedex.monitoramento.app.common.data.remote.model.response.GenericListResponse
import org.mimedex.monitoramento.app.common.data.remote.model.response.HistoryListSummaryResponse
import org.mimedex.monitoramento.app.common.data.remote.model.response.VehicleLastPositionResponse
import org.mimedex.monitoramento.app.common.data.remote.model.response.VehicleListItemResponse
import org.mimedex.monitoramento.app.common.domain.model.GenericListModel
import org.mimedex.monitoramento.app.common.domain.model.HistoryListSummaryModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleLastPositionModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum

object VehicleRemoteMapper {
    /**
     * The token is used only to build icon URLs and is passed unchanged to every item.
     */
    fun toDomain(
        vehicleResponse: GenericListResponse<VehicleListItemResponse>,
        token: String
    ): GenericListModel<VehicleListItemModel> {
        // A null list yields an empty list instead of failing. A null maxQuantity becomes 0 and a
        // null logged becomes false, so an absent count looks the same as a real zero.
        return GenericListModel(
            list = mapVehicleList(vehicleResponse.list.orEmpty(), token),
            maxQuantity = vehicleResponse.maxQuantity ?: 0,
            logged = vehicleResponse.logged ?: false
        )
    }

    private fun mapVehicleList(
        list: List<VehicleListItemResponse>,
        token: String
    ): List<VehicleListItemModel> {
        // The output keeps the input's order and size one to one. An item whose fields are all
        // null still produces a model, with id 0, an empty licensePlate, a null icon and EMPTY
        // nested objects.
        return list.map { response ->
            VehicleListItemModel(
                oIgnition = response.oIgnition ?: false,
                type = response.type ?: 0,
                timeTransmissionOn = response.timeTransmissionOn ?: 0,
                conductorName = response.conductorName.orEmpty(),
                timeTransmissionOff = response.timeTransmissionOff ?: 0,
                color = response.color.orEmpty(),
                anchorAlert = response.anchorAlert ?: false,
                oAnchor = response.oAnchor ?: false,
                model = response.model.orEmpty(),
                ignitionAlert = response.ignitionAlert ?: false,
                brand = response.brand.orEmpty(),
                equipmentModel = response.equipmentModel.orEmpty(),
                lastPosition = mapVehicleLastPosition(response.lastPosition),
                costumerName = response.costumerName.orEmpty(),
                icon = getVehicleIcon(response.icon, token),
                historyListSummary = mapHistoryListSummary(response.historyListSummary),
                id = response.id ?: 0,
                yearModel = response.yearModel ?: 0,
                equipmentPhone = response.equipmentPhone.orEmpty(),
                licensePlate = response.licensePlate.orEmpty(),
                equipmentCode = response.equipmentCode.orEmpty()
            )
        }
    }

    private fun mapVehicleLastPosition(lastPosition: VehicleLastPositionResponse?): VehicleLastPositionModel {
        // A null lastPosition returns VehicleLastPositionModel.EMPTY instead of a model built from
        // defaults. The ignition text, with null turned into empty, goes to
        // IgnitionStateEnum.match, so the result for an unknown value is decided by that enum.
        return lastPosition?.let { lastPositionResponse ->
            VehicleLastPositionModel(
                satelliteNumber = lastPositionResponse.satelliteNumber ?: 0.0,
                city = lastPositionResponse.city.orEmpty(),
                state = lastPositionResponse.state.orEmpty(),
                speed = lastPositionResponse.speed ?: 0,
                address = lastPositionResponse.address.orEmpty(),
                number = lastPositionResponse.number.orEmpty(),
                district = lastPositionResponse.district.orEmpty(),
                latitude = lastPositionResponse.latitude ?: 0.0,
                lastTransmission = lastPositionResponse.lastTransmission.orEmpty(),
                direction = lastPositionResponse.direction.orEmpty(),
                ignition = IgnitionStateEnum.match(lastPositionResponse.ignition.orEmpty()),
                equipmentSentDate = lastPositionResponse.equipmentSentDate.orEmpty(),
                precision = lastPositionResponse.precision.orEmpty(),
                backupBatteryVoltage = lastPositionResponse.backupBatteryVoltage ?: 0.0,
                voltage = lastPositionResponse.voltage ?: 0.0,
                id = lastPositionResponse.id ?: 0,
                registrationDate = lastPositionResponse.registrationDate.orEmpty(),
                longitude = lastPositionResponse.longitude ?: 0.0,
                odometer = lastPositionResponse.odometer ?: 0.0
            )
        } ?: VehicleLastPositionModel.EMPTY
    }

    private fun getVehicleIcon(icon: String?, token: String): String? {
        // A null, empty or whitespace-only icon returns null and no URL is built, so an icon of "
        // " yields null.
        if (icon.isNullOrBlank()) return null
        // The raw icon value goes right after the question mark as query text, followed by the
        // token parameter. For example, icon "id=7" with token "abc" gives a query of
        // id=7&token=abc.
        return "https://app.example/mobile/imagem?$icon&token=$token"
    }

    private fun mapHistoryListSummary(
        historyListSummaryResponse: HistoryListSummaryResponse?
    ): HistoryListSummaryModel {
        // This follows the same null rule as the last-position mapper. Otherwise durations and
        // dates stay strings, and speeds and distance default to 0.0.
        return if (historyListSummaryResponse == null) {
            HistoryListSummaryModel.EMPTY
        } else {
            HistoryListSummaryModel(
                idleEngineTime = historyListSummaryResponse.idleEngineTime.orEmpty(),
                maxSpeed = historyListSummaryResponse.maxSpeed ?: 0.0,
                lastUpdated = historyListSummaryResponse.lastUpdated.orEmpty(),
                totalDistance = historyListSummaryResponse.totalDistance ?: 0.0,
                startedEngineTime = historyListSummaryResponse.startedEngineTime.orEmpty(),
                averageSpeed = historyListSummaryResponse.averageSpeed ?: 0.0,
            )
        }
    }
}
