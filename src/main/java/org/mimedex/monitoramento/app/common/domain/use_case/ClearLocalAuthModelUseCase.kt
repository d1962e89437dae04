/*
 * Use case that takes no params and returns the repository's clearLocalAuthModel Flow unchanged,
 * so how clearing works is up to the repository.
 */
package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class ClearLocalAuthModelUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<Unit, Unit>(scope) {
    override fun run(params: Unit?): Flow<Unit> {
        return repository.clearLocalAuthModel()
    }
}
