/*
 * Receives push messages and turns each message's string data map into a notification model with
 * parsed numeric ids. It then chooses an id for the notification and passes both to
 * handleNotification.
 */
package org.mimedex.monitoramento.app.common.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.mimedex.monitoramento.app.common.data.remote.model.response.PushNotificationResponse
import org.mimedex.monitoramento.app.common.extensions.handleNotification

/**
 * Shows each push message as a notification, built from the message's data.
 */
class PushNotificationService : FirebaseMessagingService() {

    /**
     * Missing title or text stay empty and a missing channel keeps the model's default. The ids are
     * read only when they parse as Int. A message with an alert id reuses it as the notification
     * id; any other gets one from the current time in seconds.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title = data["title"].orEmpty()
        val text = data["text"].orEmpty()

        val notification = (data["channel"]?.let { channel ->
            PushNotificationResponse(title = title, text = text, channel = channel)
        } ?: PushNotificationResponse(title = title, text = text)).apply {
            // A value such as "12" becomes 12, while "abc" or a missing key gives null instead of
            // throwing.
            vehicleId = data["veiculoId"]?.toIntOrNull()
            fenceId = data["cercaId"]?.toIntOrNull()
            alertId = data["alertaId"]?.toIntOrNull()
        }

        // Example: at 5,000,500 ms with no alert id, the notification id is 5000.
        val notificationId = notification.alertId ?: (System.currentTimeMillis() / 1000).toInt()
        handleNotification(notificationId, notification)
    }
}
