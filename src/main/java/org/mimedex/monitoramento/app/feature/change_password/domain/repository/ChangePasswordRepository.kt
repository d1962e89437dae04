/*
 * Contract the use case calls to change a password, with the result returned as a Flow of String.
 */
package org.mimedex.monitoramento.app.feature.change_password.domain.repository

import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.feature.change_password.domain.model.request.ChangePasswordRequest

interface ChangePasswordRepository {
    /**
     * The use case only calls this once each field is non-blank and the passwords have been
     * checked.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest): Flow<String>
}
