/*
 * Result data holding a logged flag, a success flag and a message.
 */
package org.mimedex.monitoramento.app.feature.change_password.domain.model

data class ChangePasswordModel(
    val logged: Boolean,
    val success: Boolean,
    val message: String
)
