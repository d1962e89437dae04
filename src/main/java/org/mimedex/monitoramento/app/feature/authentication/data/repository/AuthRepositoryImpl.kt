/*
 * Implements the authentication repository by passing each login request straight to the remote
 * data source. It returns that source's Flow of AuthModel unchanged and adds no mapping, caching
 * or error handling of its own.
 */
package org.mimedex.monitoramento.app.feature.authentication.data.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.feature.authentication.data.remote.data_source.AuthRemoteDataSource
import org.mimedex.monitoramento.app.feature.authentication.domain.model.LoginRequest
import org.mimedex.monitoramento.app.feature.authentication.domain.repository.AuthRepository

class AuthRepositoryImpl (
    private val remoteDataSource: AuthRemoteDataSource
) : AuthRepository {

    override fun login(loginRequest: LoginRequest): Flow<AuthModel> {
        // The Flow is returned without being collected, so this call does no work itself. Any
        // request starts only when the data source's Flow does.
        return remoteDataSource.login(loginRequest)
    }

}
