/*
 * Request carrying a token and optional term, policy and contract flags, each defaulting to null.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class AcceptPolicyAndTermsRequest(
    val token: String,
    val term: Boolean? = null,
    val policy: Boolean? = null,
    val contract: Boolean? = null
)
