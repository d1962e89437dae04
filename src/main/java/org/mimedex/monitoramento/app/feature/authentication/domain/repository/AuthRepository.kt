/*
 * Defines the login contract: an implementation turns a LoginRequest into a Flow of AuthModel
 * values for callers to collect.
 */
package org.mimedex.monitoramento.app.feature.authentication.domain.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.feature.authentication.domain.model.LoginRequest

interface AuthRepository {
    fun login(loginRequest: LoginRequest): Flow<AuthModel>
}
