/*
 * Checks a session token against the remote validation service and turns the reply into a domain
 * model. The service call runs through RequestWrapper, and ValidatedAuthRemoteMapper then maps the
 * result. Any result that is not logged in is rejected.
 */
package org.mimedex.monitoramento.app.feature.splash.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel
import org.mimedex.monitoramento.app.common.exceptions.InitialAuthValidationException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.splash.data.remote.mapper.ValidatedAuthRemoteMapper
import org.mimedex.monitoramento.app.feature.splash.data.remote.service.AuthValidationService

class AuthValidationRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: AuthValidationService
) {

    /**
     * The Flow is cold: no request is made until it is collected, and then it emits exactly one
     * model or fails with an exception.
     */
    fun validateToken(
        token: String
    ): Flow<ValidatedAuthModel> = flow {
        emit(validateResponse(token = token))
    }

    private suspend fun validateResponse(
        token: String
    ): ValidatedAuthModel {
        val response = requestWrapper.wrapper {
            service.validateToken(
                token = token
            )
        }

        val mappedResponse = ValidatedAuthRemoteMapper.toDomain(
            validatedAuthResponse = response,
            token = token
        )

        // A reply whose logged field is missing becomes false in the mapper, so it also throws
        // here.
        if (!mappedResponse.logged) throw InitialAuthValidationException()

        return mappedResponse
    }
}
