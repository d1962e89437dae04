/*
 * Sends a password change to the remote service and turns the reply into either the server's
 * message or an exception. changePassword wraps the work in a cold flow; validateRequest calls the
 * service through requestWrapper, maps the reply, then checks its two flags.
 */
package org.mimedex.monitoramento.app.feature.change_password.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.exceptions.ChangePasswordException
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.change_password.data.remote.mapper.ChangePasswordRemoteMapper
import org.mimedex.monitoramento.app.feature.change_password.data.remote.service.ChangePasswordService
import org.mimedex.monitoramento.app.feature.change_password.domain.model.request.ChangePasswordRequest

class ChangePasswordRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: ChangePasswordService,
) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the call and emits one
     * value; thrown exceptions reach the collector.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest): Flow<String> {
        return flow {
            emit(validateRequest(changePasswordRequest))
        }
    }

    private suspend fun validateRequest(changePasswordRequest: ChangePasswordRequest): String {
        val changePasswordResponse = requestWrapper.wrapper { service.changePassword(
            token = changePasswordRequest.token,
            currentPassword = changePasswordRequest.currentPassword,
            newPassword = changePasswordRequest.newPassword,
            newPasswordConfirmation = changePasswordRequest.newPasswordConfirmation
        ) }

        val response = ChangePasswordRemoteMapper.toDomain(changePasswordResponse)

        // A missing flag was mapped to false, so an absent "logado" counts as unauthorized even
        // when success is true; logged with success false throws with the server's message.
        return if(response.logged && response.success) {
            response.message
        } else if(!response.logged) {
            throw UnauthorizedException()
        } else if (!response.success) {
            throw ChangePasswordException(response.message)
        } else {
            throw Exception()
        }
    }
}
