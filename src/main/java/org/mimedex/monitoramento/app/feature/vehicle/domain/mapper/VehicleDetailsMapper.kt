/*
 * Turns vehicle position and list-item models into title/info pairs for the details screen, where
 * each title is a string resource id and each info is display text. Each function creates fresh
 * VehicleDetailsInfoModel values and shares no state, so they can be called in any order. The
 * functions that return lists fix the order of the rows.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.mapper

import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.domain.model.VehicleLastPositionModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.extensions.validateInlineField
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.VehicleDetailsInfoModel

object VehicleDetailsMapper {
    /**
     * Appends the unit to the raw integer without conversion, so a speed of 80 gives "80 km/h".
     */
    fun mapSpeed(speed: Int): VehicleDetailsInfoModel {
        return VehicleDetailsInfoModel(
            title = R.string.vehicle_speed,
            info = "$speed km/h"
        )
    }

    /**
     * Passes address, number, district and city in that order to validateInlineField on an empty
     * receiver; the info text is whatever that extension builds from them.
     */
    fun mapLocation(lastPosition: VehicleLastPositionModel): VehicleDetailsInfoModel {
        return VehicleDetailsInfoModel(
            title = R.string.vehicle_location,
            info = "".validateInlineField(
                listOf(
                    lastPosition.address,
                    lastPosition.number,
                    lastPosition.district,
                    lastPosition.city
                )
            )
        )
    }

    fun mapVehicleInfoList(lastPosition: VehicleLastPositionModel): List<VehicleDetailsInfoModel> {
        return listOf(
            VehicleDetailsInfoModel(
                title = R.string.vehicle_transmission,
                info = lastPosition.lastTransmission
            ),
            VehicleDetailsInfoModel(
                title = R.string.vehicle_gps_precision,
                info = lastPosition.precision
            )
        )
    }

    /**
     * Rows come out as costumer, driver, equipment and battery. A blank driver name shows "-", and
     * the two voltages are joined by a hyphen, so voltage 12 and backup 4 give "12-4".
     */
    fun mapVehicleUserInfoList(vehicleModel: VehicleListItemModel): List<VehicleDetailsInfoModel> {
        return listOf(
            VehicleDetailsInfoModel(
                title = R.string.costumer,
                info = vehicleModel.costumerName
            ),
            VehicleDetailsInfoModel(
                title = R.string.driver,
                info = vehicleModel.conductorName.ifBlank { "-" }
            ),

            VehicleDetailsInfoModel(
                title = R.string.equipment,
                info = vehicleModel.equipmentCode
            ),
            VehicleDetailsInfoModel(
                title = R.string.battery_voltage,
                info = "${vehicleModel.lastPosition.voltage}-${vehicleModel.lastPosition.backupBatteryVoltage}"
            )
        )
    }
}
