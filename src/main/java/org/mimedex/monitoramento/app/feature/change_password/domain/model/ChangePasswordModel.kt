package org.mimedex.monitoramento.app.feature.change_password.domain.model

/**
 * Plain value holder; as a data class, equality compares all three fields.
 */
data class ChangePasswordModel(
    val logged: kotlin.Boolean,
    val success: kotlin.Boolean,
    val message: kotlin.String
)
