/*
 * Carries a user token and push token with nullable latitude, longitude and speed.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class PushNotificationTokenModel(
    val userToken: String,
    val pushToken: String,
    val latitude: Double?,
    val longitude: Double?,
    val speed: Double?
)
