/*
 * Binds the splash feature's domain repository contract to the remote data source, so callers see
 * exactly the Flow of ValidatedAuthModel that the data source emits.
 */
package org.mimedex.monitoramento.app.feature.splash.data.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel
import org.mimedex.monitoramento.app.feature.splash.data.remote.data_source.AuthValidationRemoteDataSource
import org.mimedex.monitoramento.app.feature.splash.domain.repository.AuthValidationRepository

/**
 * The data source arrives through the constructor, so the wiring code can supply any
 * AuthValidationRemoteDataSource implementation.
 */
class AuthValidationRepositoryImpl(
    private val remoteDataSource: AuthValidationRemoteDataSource
) : AuthValidationRepository {

    /**
     * Delegates straight to the remote data source, with no caching or mapping here.
     */
    override fun validateToken(token: String): Flow<ValidatedAuthModel> =
        remoteDataSource.validateToken(token)
}
