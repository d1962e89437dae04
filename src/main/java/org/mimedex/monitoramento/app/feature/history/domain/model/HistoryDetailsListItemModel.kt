package org.mimedex.monitoramento.app.feature.history.domain.model

import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum

/**
 * Model of an item in the history details list.
 */
data class HistoryDetailsListItemModel(
    val startingDate: String,
    val endingDate: String,
    val time: String,
    val ignition: IgnitionStateEnum,
    val address: String,
    val addressNumber: String,
    val date: String,
    val speed: Double,
    val latitude: Double,
    val direction: String,
    val equipmentId: Int,
    val equipmentBattery: Double,
    val id: Int,
    val addressCity: String,
    val addressState: String,
    val licensePlate: String,
    val longitude: Double,
    val battery: Double,
    val vehicleId: Int,
    val addressStreet: String,
    val addressNeighborhood: String,
    val equipmentCode: String,
)
