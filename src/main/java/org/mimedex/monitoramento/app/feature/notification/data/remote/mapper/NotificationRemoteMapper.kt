package org.mimedex.monitoramento.app.feature.notification.data.remote.mapper

import org.mimedex.monitoramento.app.feature.notification.data.remote.model.NotificationBodyResponse
import org.mimedex.monitoramento.app.feature.notification.data.remote.model.NotificationListItemResponse
import org.mimedex.monitoramento.app.feature.notification.data.remote.model.NotificationResponse
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationBodyModel
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationModel

object NotificationRemoteMapper {
    /**
     * A missing logado flag defaults to true, so an absent value counts as logged in.
     */
    fun toDomain(notificationResponse: NotificationResponse): NotificationModel =
        NotificationModel(
            mapResponse(notificationResponse.response),
            logged = notificationResponse.logged ?: true
        )

    /**
     * A null body yields EMPTY; otherwise null counts become 0 and a null list becomes an empty
     * list.
     */
    private fun mapResponse(response: NotificationBodyResponse?) =
        if (response == null) {
            NotificationBodyModel.EMPTY
        } else {
            NotificationBodyModel(
                recordsFiltered = response.recordsFiltered ?: 0,
                list = mapNotificationList(response.list ?: emptyList()),
                recordsTotal = response.recordsTotal ?: 0
            )
        }

    private fun mapNotificationList(list: List<NotificationListItemResponse>): List<NotificationListItemModel> =
        list.map {
            // Null text becomes an empty string and null ids become 0, so id 0 cannot be told
            // apart from a missing id.
            NotificationListItemModel(
                hourDate = it.hourDate ?: "",
                message = it.message ?: "",
                vehicleId = it.vehicleId ?: 0,
                alertId = it.alertId ?: 0,
                fenceId = it.fenceId ?: 0
            )
        }
}
