/*
 * Implements ProfileRepository around a ProfileRemoteDataSource, which profileDataModule resolves
 * from Koin each time it builds a new repository.
 */
package org.mimedex.monitoramento.app.feature.profile.data.repository

import org.mimedex.monitoramento.app.feature.profile.data.remote.data_source.ProfileRemoteDataSource
import org.mimedex.monitoramento.app.feature.profile.domain.repository.ProfileRepository

class ProfileRepositoryImpl(
    private val remoteDataSource: ProfileRemoteDataSource
) : ProfileRepository {
}
