/*
 * Use case with no input that returns the flow from CommonRepository.getLocalAuthModel, whose
 * values may be null; the scope is only forwarded to the UseCase base.
 */
package org.mimedex.monitoramento.app.feature.splash.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class GetLocalAuthModelUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<AuthModel?, Unit>(scope) {

    /**
     * params is ignored, so null and Unit both lead to the same repository call.
     */
    override fun run(params: Unit?): Flow<AuthModel?> {
        return repository.getLocalAuthModel()
    }

}
