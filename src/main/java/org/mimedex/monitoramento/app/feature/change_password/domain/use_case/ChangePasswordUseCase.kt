/*
 * Checks password-change parameters and passes them to the repository only when every check
 * succeeds. run tests the fields in a fixed order and throws the first matching exception before
 * the repository is called, and its Flow comes straight from the repository.
 */
package org.mimedex.monitoramento.app.feature.change_password.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.mimedex.monitoramento.app.common.exceptions.DifferentPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyNewPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.exceptions.PasswordConfirmationException
import org.mimedex.monitoramento.app.common.exceptions.SamePasswordException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.change_password.domain.model.request.ChangePasswordRequest
import org.mimedex.monitoramento.app.feature.change_password.domain.repository.ChangePasswordRepository

class ChangePasswordUseCase(
    scope: CoroutineScope,
    private val repository: ChangePasswordRepository
): UseCase<String, ChangePasswordUseCase.Params>(scope) {
    override fun run(params: Params?): Flow<String> {
        // Null params fail first, so the checks below can read params fields directly.
        params ?: throw MissingParamsException()
        // isNullOrBlank treats null, empty and whitespace-only input alike. For example, token "
        // " throws EmptyTokenException. The first field that fails decides the exception.
        params.token.let { token ->
            if (token.isNullOrBlank()) throw EmptyTokenException()
        }
        params.currentPassword.let { currentPassword ->
            if (currentPassword.isNullOrBlank()) throw EmptyPasswordException()
        }
        params.newPassword.let { newPassword ->
            if (newPassword.isNullOrBlank()) throw EmptyNewPasswordException()
        }
        params.newPasswordConfirmation.let { newPasswordConfirmation ->
            if (newPasswordConfirmation.isNullOrBlank()) throw PasswordConfirmationException()
        }
        // The same-password check runs first. Current "a", new "a" and confirmation "b" throws
        // SamePasswordException.
        if (arePasswordsTheSame(params)) throw SamePasswordException()
        if (areNewPasswordsDifferent(params)) throw DifferentPasswordException()
        // None of these !! can throw, because every field passed isNullOrBlank above.
        return repository.changePassword(
            ChangePasswordRequest(
                token = params.token!!,
                currentPassword = params.currentPassword!!,
                newPassword = params.newPassword!!,
                newPasswordConfirmation = params.newPasswordConfirmation!!,
            )
        )
    }

    /**
     * Exact, case-sensitive comparison with no trimming, so "abc" and "abc " count as different.
     */
    private fun arePasswordsTheSame(params: Params): Boolean {
        return params.newPassword == params.currentPassword
    }

    private fun areNewPasswordsDifferent(params: Params): Boolean {
        return params.newPassword != params.newPasswordConfirmation
    }

    /**
     * The fields are nullable so callers can pass raw input, and run rejects null values.
     */
    data class Params(
        val token: String?,
        val currentPassword: String?,
        val newPassword: String?,
        val newPasswordConfirmation: String?,
    )

}
