/*
 * Holds the credentials, nullable latitude, longitude and speed, and the defaulted platform and
 * wMessage values for a login.
 */
package org.mimedex.monitoramento.app.feature.authentication.domain.model

data class LoginRequest(
    val user: String,
    val password: String,
    val platform: String = "Android",
    val latitude: Double?,
    val longitude: Double?,
    val speed: Double?,
    val wMessage: String = "t",
)
