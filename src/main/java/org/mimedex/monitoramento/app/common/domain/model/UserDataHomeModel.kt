/*
 * Bundles a token, user name, isCostumer and two permission flags, and a Base64 logo string.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class UserDataHomeModel (
    val token: String,
    val userName: String,
    val isCostumer: Boolean,
    val hasTempLinkPermission: Boolean,
    val hasCommandPermission: Boolean,
    val logoBase64: String
)
