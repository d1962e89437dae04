/*
 * Implements the domain notification repository by passing each list request straight to the
 * remote data source. Callers get back the Flow that the source returns, with no caching, mapping
 * or local storage in between.
 */
package org.mimedex.monitoramento.app.feature.notification.data.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.feature.notification.data.remote.data_source.NotificationRemoteDataSource
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel
import org.mimedex.monitoramento.app.feature.notification.domain.model.request.NotificationListRequest
import org.mimedex.monitoramento.app.feature.notification.domain.repository.NotificationRepository

class NotificationRepositoryImpl (
    private val remoteDataSource: NotificationRemoteDataSource
) : NotificationRepository {

    override fun getNotificationList(
        notificationListRequest: NotificationListRequest
    ): Flow<List<NotificationListItemModel>> = remoteDataSource.getNotificationList(
        notificationListRequest
    )
}
