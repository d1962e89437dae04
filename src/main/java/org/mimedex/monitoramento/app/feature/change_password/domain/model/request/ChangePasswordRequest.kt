/*
 * Request sent to the repository, with all four fields non-null.
 */
package org.mimedex.monitoramento.app.feature.change_password.domain.model.request

data class ChangePasswordRequest(
    val token: String,
    val currentPassword: String,
    val newPassword: String,
    val newPasswordConfirmation: String
)
