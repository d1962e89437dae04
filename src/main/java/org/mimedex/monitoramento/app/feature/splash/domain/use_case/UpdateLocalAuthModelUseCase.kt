/*
 * Combines a ValidatedAuthModel with an existing AuthModel through UpdatedAuthMapper and passes
 * the mapped model to CommonRepository.updateLocalAuthModel, returning that Flow of Unit. Both
 * inputs travel together in Params; the scope only goes to the UseCase base.
 */
package org.mimedex.monitoramento.app.feature.splash.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.mapper.UpdatedAuthMapper
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class UpdateLocalAuthModelUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<Unit, UpdateLocalAuthModelUseCase.Params>(scope) {

    data class Params(
        val validatedAuthModel: ValidatedAuthModel,
        val authModel: AuthModel
    )

    override fun run(params: Params?): Flow<Unit> {

        /**
         * A null Params throws MissingParamsException before any mapping or repository call, so
         * both models must always be supplied.
         */
        if (params == null)
            throw MissingParamsException()

        /**
         * The mapping runs eagerly when run is called, not when the returned flow is collected.
         */
        return repository.updateLocalAuthModel(
            UpdatedAuthMapper.toDomain(
                params.validatedAuthModel,
                params.authModel
            )
        )

    }

}
