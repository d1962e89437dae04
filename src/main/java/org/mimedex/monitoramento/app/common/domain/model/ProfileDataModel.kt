/*
 * Groups a token with a user's name, email, phone and birthday strings.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class ProfileDataModel(
    val token: String,
    val name: String,
    val email: String,
    val phone: String,
    val birthday: String
)
