/*
 * Names the three policy and terms entries a PolicyAndTerms can refer to.
 */
package org.mimedex.monitoramento.app.common.domain.model

enum class PolicyAndTermsId {
    USE_TERMS,
    CONTRACT,
    PRIVACY_POLICY
}
