/*
 * Validates notification-list parameters and turns them into a repository request, returning the
 * repository's flow of list items unchanged. Both checks in run throw before the request is built,
 * so the repository is never called with missing params or a blank token.
 */
package org.mimedex.monitoramento.app.feature.notification.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel
import org.mimedex.monitoramento.app.feature.notification.domain.model.request.NotificationListRequest
import org.mimedex.monitoramento.app.feature.notification.domain.repository.NotificationRepository

class GetNotificationListUseCase(
    scope: CoroutineScope,
    private val repository: NotificationRepository
) : UseCase<List<NotificationListItemModel>, GetNotificationListUseCase.Params>(scope) {

    data class Params(
        val token: String?,
        val latitude: Double?,
        val longitude: Double?,
        val speed: Float?
    )

    override fun run(params: Params?): Flow<List<NotificationListItemModel>> {
        if (params == null) {
            throw MissingParamsException()
        }

        /**
         * isNullOrBlank rejects null, empty and whitespace-only tokens alike.
         */
        if (params.token.isNullOrBlank()) {
            throw EmptyTokenException()
        }

        /**
         * Coordinates pass through as given and may be null, while speed is widened from Float to
         * Double, with null kept as null.
         */
        val request = NotificationListRequest(
            token = params.token,
            latitude = params.latitude,
            longitude = params.longitude,
            speed = params.speed?.toDouble()
        )

        return repository.getNotificationList(request)
    }
}
