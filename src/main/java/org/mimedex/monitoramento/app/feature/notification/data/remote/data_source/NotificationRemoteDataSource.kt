/*
 * Fetches a page of notifications from the remote service and exposes it as a Flow. The request's
 * token, paging and location fields go through RequestWrapper to the service, and
 * NotificationRemoteMapper maps the result to a domain model. The list is emitted only when that
 * model reports a logged-in session; otherwise UnauthorizedException is thrown into the flow.
 */
package org.mimedex.monitoramento.app.feature.notification.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.notification.data.remote.mapper.NotificationRemoteMapper
import org.mimedex.monitoramento.app.feature.notification.data.remote.service.NotificationService
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel
import org.mimedex.monitoramento.app.feature.notification.domain.model.request.NotificationListRequest

class NotificationRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: NotificationService
) {

    fun getNotificationList(notificationListRequest: NotificationListRequest): Flow<List<NotificationListItemModel>> =
        flow {
            // The request runs only when the flow is collected, once per collection, and emits a
            // single list.
            emit(validateRequest(notificationListRequest))
        }

    private suspend fun validateRequest(notificationListRequest: NotificationListRequest): List<NotificationListItemModel> {
        return requestWrapper.wrapper {
            with(notificationListRequest) {
                service.getNotifications(
                    token = token,
                    limit = limit,
                    offset = offset,
                    latitude = latitude,
                    longitude = longitude,
                    speed = speed
                )
            }
        }.let { NotificationRemoteMapper.toDomain(it) }
            .let {
                // When the logged flag is false, the flow fails with UnauthorizedException instead
                // of emitting an empty list, so collectors must handle that exception.
                if (it.logged) {
                    it.response.list
                } else {
                    throw UnauthorizedException()
                }
            }
    }
}
