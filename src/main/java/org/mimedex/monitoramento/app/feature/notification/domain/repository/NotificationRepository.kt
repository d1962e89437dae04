/*
 * Declares the single operation for fetching notifications: a list request goes in, and a Flow
 * emitting lists of notification items comes out.
 */
package org.mimedex.monitoramento.app.feature.notification.domain.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel
import org.mimedex.monitoramento.app.feature.notification.domain.model.request.NotificationListRequest

interface NotificationRepository {
    fun getNotificationList(notificationListRequest: NotificationListRequest): Flow<List<NotificationListItemModel>>
}
