/*
 * Holds the result of an authentication check: permission flags, the logged user, app messages,
 * policy-and-terms entries and a logo string; only policyAndTerms and logoBase64 can be
 * reassigned.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class ValidatedAuthModel(
    val tempLinkPermission: Boolean,
    val customerUser: Boolean,
    val commandPermission: Boolean,
    val basePermission: Boolean,
    val appMessageList: List<AppMessageListModel>,
    val accessGranted: Boolean,
    val loggedUser: String,
    val alertPermission: Boolean,
    val logged: Boolean,
    val showPolicyAndTerms: Boolean,
    var policyAndTerms: List<PolicyAndTerms>,
    var logoBase64: String
)
