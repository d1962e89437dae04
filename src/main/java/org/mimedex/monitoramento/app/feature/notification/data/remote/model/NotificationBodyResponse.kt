/*
 * Gson-bound reply body; entries come from the JSON key "data", and each field stays null when its
 * key is absent.
 */
package org.mimedex.monitoramento.app.feature.notification.data.remote.model

import com.google.gson.annotations.SerializedName

data class NotificationBodyResponse(
    @SerializedName("recordsFiltered")
    val recordsFiltered: Int?,
    @SerializedName("data")
    val list: List<NotificationListItemResponse>?,
    @SerializedName("recordsTotal")
    val recordsTotal: Int?
)
