/*
 * Implements the domain repository by passing each change-password request straight to the remote
 * data source, so the domain layer depends only on the interface.
 */
package org.mimedex.monitoramento.app.feature.change_password.data.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.change_password.data.remote.data_source.ChangePasswordRemoteDataSource
import org.mimedex.monitoramento.app.feature.change_password.domain.model.request.ChangePasswordRequest
import org.mimedex.monitoramento.app.feature.change_password.domain.repository.ChangePasswordRepository

class ChangePasswordRepositoryImpl(private val remoteDataSource: ChangePasswordRemoteDataSource) : ChangePasswordRepository {

    override fun changePassword(changePasswordRequest: ChangePasswordRequest): Flow<String> {
        // Returns the data source's Flow unchanged, adding no mapping, caching or error handling.
        return remoteDataSource.changePassword(changePasswordRequest)
    }
}
