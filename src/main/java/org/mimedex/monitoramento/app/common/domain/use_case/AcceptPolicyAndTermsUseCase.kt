package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.AcceptPolicyAndTermsRequest
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTermsId
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class AcceptPolicyAndTermsUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
): UseCase<Unit, AcceptPolicyAndTermsUseCase.Params>(scope) {
    /**
     * The checks throw before any Flow is built, so a missing or blank token fails the call
     * itself, not the collection.
     */
    override fun run(params: Params?): Flow<Unit> {
        if(params == null) throw MissingParamsException()
        if(params.token.isNullOrBlank()) throw EmptyTokenException()
        // Each flag comes from the first entry with that id. If no entry has the id, the flag is
        // null, not false. Later entries with the same id are ignored: [USE_TERMS signed,
        // USE_TERMS unsigned] gives term = true.
        return repository.acceptPolicyAndTerms(
            AcceptPolicyAndTermsRequest(
                token = params.token,
                term = params.policyAndTerms.firstOrNull {
                    it.id == PolicyAndTermsId.USE_TERMS
                }?.isSigned,
                policy = params.policyAndTerms.firstOrNull {
                    it.id == PolicyAndTermsId.PRIVACY_POLICY
                }?.isSigned,
                contract = params.policyAndTerms.firstOrNull {
                    it.id == PolicyAndTermsId.CONTRACT
                }?.isSigned,
            )
        )
    }

    data class Params(
        val token: String?,
        val policyAndTerms: List<PolicyAndTerms>,
    )
}
