/*
 * Use case with no params that returns the repository's default map type Flow untouched. The
 * result type keeps MapTypeEnum nullable, so any null the repository emits reaches the caller as
 * is.
 */
package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class GetDefaultMapTypeUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
): UseCase<MapTypeEnum?, Unit>(scope) {
    /**
     * Emits null when no map type has been saved.
     */
    override fun run(params: Unit?): Flow<MapTypeEnum?> {
        return repository.getDefaultMapType()
    }
}
