/*
 * Use case that forwards the repository's user token Flow. The token may be null or blank, and the
 * use cases that take a token reject those values before calling a repository.
 */
package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class GetTokenUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<String?, Unit>(scope) {
    override fun run(params: Unit?): Flow<String?> {
        return repository.getUserToken()
    }
}
