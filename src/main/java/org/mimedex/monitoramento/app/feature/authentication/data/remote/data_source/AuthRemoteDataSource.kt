/*
 * Turns a LoginRequest into a checked AuthModel. The request's seven fields go to
 * AuthService.login inside requestWrapper.wrapper, AuthRemoteMapper maps the response, and a
 * response not marked as logged becomes an AuthException.
 */
package org.mimedex.monitoramento.app.feature.authentication.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.exceptions.AuthException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.authentication.data.remote.mapper.AuthRemoteMapper
import org.mimedex.monitoramento.app.feature.authentication.data.remote.service.AuthService
import org.mimedex.monitoramento.app.feature.authentication.domain.model.LoginRequest

class AuthRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: AuthService
) {
    /**
     * Cold flow: nothing is sent until it is collected, and then it emits one model or fails with
     * the exception thrown by validateAuth.
     */
    fun login(loginRequest: LoginRequest): Flow<AuthModel> = flow {
        emit(validateAuth(loginRequest))
    }

    private suspend fun validateAuth(loginRequest: LoginRequest): AuthModel {
        val response =  requestWrapper.wrapper {
            service.login(
                loginRequest.user,
                loginRequest.password,
                loginRequest.platform,
                loginRequest.latitude,
                loginRequest.longitude,
                loginRequest.speed,
                loginRequest.wMessage
            )
        }
        val model = AuthRemoteMapper.toDomain(response)
        // A missing logged flag maps to false, so it also fails here, with the server message or
        // an empty string.
        if(!model.logged) throw AuthException(model.message)

        return model
    }
}
