/*
 * Validates a session token: run rejects missing params, then a blank token, and otherwise returns
 * the repository's ValidatedAuthModel flow unchanged. Both checks throw from run itself, before
 * any flow exists, so a caller meets them when it calls run, not when it collects.
 */
package org.mimedex.monitoramento.app.feature.splash.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.splash.domain.repository.AuthValidationRepository

class AuthValidationUseCase(
    scope: CoroutineScope,
    private val repository: AuthValidationRepository
) : UseCase<ValidatedAuthModel, AuthValidationUseCase.Params>(scope) {

    /**
     * A null, empty or whitespace-only token fails here, before the server is asked.
     */
    override fun run(params: Params?): Flow<ValidatedAuthModel> {
        // Checked first, since the token check below reads params.token.
        if (params == null) {
            throw MissingParamsException()
        }

        if (params.token.isNullOrBlank()) {
            throw EmptyTokenException()
        }

        return repository.validateToken(params.token)
    }

    data class Params(val token: String?)
}
