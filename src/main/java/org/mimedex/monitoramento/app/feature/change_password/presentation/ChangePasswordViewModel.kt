/*
 * Drives a change-password screen through four LiveData streams: one for the submit result and one
 * for each password field. Each stream is backed by a private view state that only this class
 * posts to. On creation it fetches a token and keeps it for later submissions. changePassword
 * posts loading, then sends the three passwords and the token to the change-password use case. On
 * failure it routes by exception type to the submit state or to one or two field states, while the
 * validate methods send each field's text through one shared validation use case.
 */
package org.mimedex.monitoramento.app.feature.change_password.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.use_case.GetTokenUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.ValidateTextFieldUseCase
import org.mimedex.monitoramento.app.common.exceptions.ChangePasswordException
import org.mimedex.monitoramento.app.common.exceptions.DifferentPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyNewPasswordException
import org.mimedex.monitoramento.app.common.exceptions.EmptyPasswordException
import org.mimedex.monitoramento.app.common.exceptions.PasswordConfirmationException
import org.mimedex.monitoramento.app.common.exceptions.SamePasswordException
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.change_password.domain.use_case.ChangePasswordUseCase

class ChangePasswordViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val changePasswordUseCase: ChangePasswordUseCase by useCase()
    private val validateTextFieldUseCase: ValidateTextFieldUseCase by useCase()
    private val getTokenUseCase: GetTokenUseCase by useCase()

    /**
     * Stays null until getTokenUseCase calls onSuccess; changePassword sends whatever value it
     * holds at call time, so a submission made before that callback passes null.
     */
    private var token: String? = null

    /**
     * The submit state carries the String that the change-password use case hands to onSuccess;
     * the three field states carry only Unit, so they signal valid or error with no data.
     */
    private val changePasswordViewState by viewState<String>()
    private val currentPasswordViewState by viewState<Unit>()
    private val newPasswordViewState by viewState<Unit>()
    private val newPasswordConfirmationViewState by viewState<Unit>()

    /**
     * Views observe these read-only streams, while all posting goes through the private view
     * states above.
     */
    val changePasswordLiveData: LiveData<ViewState<String>> = changePasswordViewState.asLiveData()
    val currentPasswordLiveData: LiveData<ViewState<Unit>> = currentPasswordViewState.asLiveData()
    val newPasswordLiveData: LiveData<ViewState<Unit>> = newPasswordViewState.asLiveData()
    val newPasswordConfirmationLiveData: LiveData<ViewState<Unit>> =
        newPasswordConfirmationViewState.asLiveData()

    /**
     * Runs once per ViewModel instance, so the token is requested a single time and reused by
     * every later changePassword call.
     */
    init {
        getToken()
    }

    private fun getToken() {
        getTokenUseCase(
            onSuccess = { token = it }
        )
    }

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmationPassword: String
    ) {
        // Loading is posted before the use case runs, so observers see it before success or an
        // error replaces it.
        changePasswordViewState.postLoading()
        changePasswordUseCase(
            params = ChangePasswordUseCase.Params(
                token = token,
                currentPassword = currentPassword,
                newPassword = newPassword,
                newPasswordConfirmation = confirmationPassword
            ),
            onSuccess = { changePasswordViewState.postSuccess(it) },
            onError = { handleChangePasswordError(it) }
        )
    }

    // Routes each failure to the view state of the field it concerns
    private fun handleChangePasswordError(throwable: Throwable) {
        when (throwable) {
            is ChangePasswordException -> {
                // ChangePasswordException and any unlisted type reach the submit state; every other
                // listed type marks one or two fields instead.
                changePasswordViewState.postError(throwable)
            }
            is EmptyPasswordException -> currentPasswordViewState.postError(throwable)
            is EmptyNewPasswordException -> newPasswordViewState.postError(throwable)
            is PasswordConfirmationException -> newPasswordConfirmationViewState.postError(throwable)
            is SamePasswordException -> {
                // One failure marks both the current and new fields, so both inputs show the error
                // together.
                currentPasswordViewState.postError(throwable)
                newPasswordViewState.postError(throwable)
            }
            is DifferentPasswordException -> {
                // Here the new and confirmation fields are both marked, leaving the
                // current-password field untouched.
                newPasswordViewState.postError(throwable)
                newPasswordConfirmationViewState.postError(throwable)
            }
            else -> changePasswordViewState.postError(throwable)
        }
    }

    fun validateCurrentPassword(currentPassword: String) {
        validateTextField(currentPassword, FieldName.CURRENT_PASSWORD)
    }

    fun validateNewPassword(newPassword: String) {
        validateTextField(newPassword, FieldName.NEW_PASSWORD)
    }

    fun validateConfirmationPassword(confirmationPassword: String) {
        validateTextField(confirmationPassword, FieldName.CONFIRMATION_PASSWORD)
    }

    /**
     * One validation use case serves every field; fieldName only picks which state receives the
     * outcome, so validateNewPassword posts success or error to newPasswordViewState and never to
     * the other two.
     */
    private fun validateTextField(textField: String, fieldName: FieldName) {
        validateTextFieldUseCase(
            params = ValidateTextFieldUseCase.Params(textField),
            onSuccess = {
                when (fieldName) {
                    FieldName.CURRENT_PASSWORD -> {
                        currentPasswordViewState.postSuccess(Unit)
                    }
                    FieldName.NEW_PASSWORD -> {
                        newPasswordViewState.postSuccess(Unit)
                    }
                    FieldName.CONFIRMATION_PASSWORD -> {
                        newPasswordConfirmationViewState.postSuccess(Unit)
                    }
                }
            },
            onError = {
                when (fieldName) {
                    FieldName.CURRENT_PASSWORD -> currentPasswordViewState.postError(it)
                    FieldName.NEW_PASSWORD -> newPasswordViewState.postError(it)
                    FieldName.CONFIRMATION_PASSWORD -> newPasswordConfirmationViewState.postError(it)
                }
            }
        )
    }
}
