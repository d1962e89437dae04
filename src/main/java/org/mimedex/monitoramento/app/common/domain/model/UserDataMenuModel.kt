/*
 * Bundles a token, user name, PolicyAndTerms list and Base64 logo string.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class UserDataMenuModel (
    val token: String,
    val userName: String,
    val policyAndTerms: List<PolicyAndTerms>,
    val logoBase64: String
)
