/*
 * Ends the session: run validates the token parameter and then delegates to the menu repository's
 * logout Flow.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.menu.domain.repository.MenuRepository

class LogoutUseCase(
    scope: CoroutineScope,
    private val repository: MenuRepository
) : UseCase<Unit, LogoutUseCase.Params>(scope) {

    /**
     * Both checks throw from run itself, before any Flow is created, so failures surface at the
     * call rather than on collection.
     */
    override fun run(params: Params?): Flow<Unit> {
        if (params == null) {
            throw MissingParamsException()
        }

        // Null, empty and whitespace-only tokens are all rejected here.
        if (params.token.isNullOrBlank()) {
            throw EmptyTokenException()
        }

        return repository.logout(params.token)
    }

    data class Params(val token: String?)
}
