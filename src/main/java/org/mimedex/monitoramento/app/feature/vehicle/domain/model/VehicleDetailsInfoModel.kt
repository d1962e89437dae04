/*
 * Pairs a string resource id title with a plain text value.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.model

import androidx.annotation.StringRes

data class VehicleDetailsInfoModel(
    @StringRes
    val title: Int,
    val info: String
)
