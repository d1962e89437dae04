/*
 * Auth state holding permission flags, messages, error status, user, token and policy data. Only
 * policyAndTerms and logoBase64 are var, so they can be reassigned after construction.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class AuthModel(
    val tempLinkPermission: Boolean,
    val customerUser: Boolean,
    val commandPermission: Boolean,
    val basePermission: Boolean,
    val appMessageList: List<AppMessageListModel>,
    val error: Boolean,
    val message: String,
    val loggedUser: String,
    val alertPermission: Boolean,
    val token: String,
    val logged: Boolean,
    val showPolicyAndTerms: Boolean,
    var policyAndTerms: List<PolicyAndTerms>,
    var logoBase64: String,
)
