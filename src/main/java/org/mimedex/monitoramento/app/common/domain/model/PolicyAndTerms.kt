/*
 * Pairs one policy or terms entry with its URL and a mutable signed flag.
 */
package org.mimedex.monitoramento.app.common.domain.model

data class PolicyAndTerms (
    val id: PolicyAndTermsId,
    val url: String,
    var isSigned: Boolean
)
