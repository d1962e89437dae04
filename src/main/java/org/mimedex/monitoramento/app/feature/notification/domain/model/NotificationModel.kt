/*
 * Wraps a notification body together with a flag named logged.
 */
package org.mimedex.monitoramento.app.feature.notification.domain.model

data class NotificationModel(
    val response: NotificationBodyModel,
    val logged: Boolean
)
