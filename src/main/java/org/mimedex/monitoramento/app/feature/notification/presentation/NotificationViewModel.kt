/*
 * Loads the notification list for this screen. On creation it first fetches the user token, then
 * requests the list with that token and the latitude, longitude and speed set on the view model.
 * Loading, success and error states go into one view state that is exposed as LiveData. If the
 * token fetch fails, an error is posted and no list request is made.
 */
package org.mimedex.monitoramento.app.feature.notification.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.use_case.GetTokenUseCase
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel
import org.mimedex.monitoramento.app.feature.notification.domain.use_case.GetNotificationListUseCase

class NotificationViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val getTokenUseCase: GetTokenUseCase by useCase()
    private val getNotificationListUseCase: GetNotificationListUseCase by useCase()

    /**
     * Stays null until the token use case succeeds, so a getNotifications call made before then
     * sends a null token.
     */
    private var token: String? = null
    private val notificationListViewState by viewState<List<NotificationListItemModel>>()
    val notificationListLiveData = notificationListViewState.asLiveData()

    /**
     * These are read only when the request parameters are built, so they must be set before
     * getNotifications is called; a null value is passed on unchanged.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var speed: Float? = null

    init {
        getUserToken()
    }

    private fun getUserToken() {
        getTokenUseCase(
            onSuccess = {
                token = it
                getNotifications()
            },
            onError = { notificationListViewState.postError(it) }
        )
    }

    fun getNotifications() {
        // Loading is posted before the request starts, so observers see it on every refresh, not
        // only the first.
        notificationListViewState.postLoading()

        getNotificationListUseCase(
            params = GetNotificationListUseCase.Params(
                token = token,
                latitude = latitude,
                longitude = longitude,
                speed = speed
            ),
            onSuccess = { notificationListViewState.postSuccess(it) },
            onError = { notificationListViewState.postError(it) }
        )
    }
}
