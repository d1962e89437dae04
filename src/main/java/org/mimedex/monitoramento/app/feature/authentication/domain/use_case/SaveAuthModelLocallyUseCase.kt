/*
 * Saves an AuthModel locally by forwarding it to CommonRepository.saveAuthModelLocally and
 * returning that call's Flow<Unit> as is; the scope only goes to UseCase.
 */
package org.mimedex.monitoramento.app.feature.authentication.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class SaveAuthModelLocallyUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<Unit, SaveAuthModelLocallyUseCase.Params>(scope) {

    override fun run(params: Params?): Flow<Unit> {
        // A null Params is rejected here; authModel itself is non-null, so it needs no further
        // check.
        if (params == null) throw MissingParamsException()
        return repository.saveAuthModelLocally(params.authModel)
    }

    data class Params(
        val authModel: AuthModel
    )
}
