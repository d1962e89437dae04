/*
 * Drives a login screen: text-field validation stores the login and password in view states, and
 * login() reads them back, together with the optional location fields, to call the auth use case.
 * A successful auth either hands the model to the UI for policy and terms acceptance, or saves it
 * and registers a push token. acceptPolicyAndTerms joins the same completion path once acceptance
 * succeeds. The Firebase token is fetched once at construction and again after login, and is
 * cached in firebaseTokenViewState, which setFirebaseToken later reads.
 */
package org.mimedex.monitoramento.app.feature.authentication.presentation.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.use_case.AcceptPolicyAndTermsUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.SetPushNotificationTokenUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.ValidateTextFieldUseCase
import org.mimedex.monitoramento.app.common.exceptions.EmptyLoginException
import org.mimedex.monitoramento.app.common.exceptions.EmptyPasswordException
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.getFirebaseInstanceId
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postLoading
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.feature.authentication.domain.use_case.AuthUseCase
import org.mimedex.monitoramento.app.feature.authentication.domain.use_case.SaveAuthModelLocallyUseCase

class LoginViewModel (application: Application) : AndroidViewModel(application), KoinComponent {

    private val authUseCase: AuthUseCase by useCase()
    private val validateTextFieldUseCase: ValidateTextFieldUseCase by useCase()
    private val saveAuthModelLocallyUseCase: SaveAuthModelLocallyUseCase by useCase()
    private val setPushNotificationTokenUseCase: SetPushNotificationTokenUseCase by useCase()
    private val acceptPolicyAndTermsUseCase: AcceptPolicyAndTermsUseCase by useCase()

    private val authViewState by viewState<Unit>()
    private val loginViewState by viewState<String>()
    private val passwordViewState by viewState<String>()
    private val firebaseTokenViewState by viewState<String>()
    private val policyAndTermsViewState by viewState<AuthModel>()

    val authLiveData = authViewState.asLiveData()
    val loginLiveData = loginViewState.asLiveData()
    val passwordLiveData = passwordViewState.asLiveData()
    val policyAndTermsLiveData = policyAndTermsViewState.asLiveData()

    /**
     * Public and null until a caller sets them; the same three values go with both the auth
     * request and the push-token registration.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var speed: Float? = null

    init {
        // No user token yet, so this only caches the Firebase token; nothing is registered until a
        // login supplies one.
        getFirebaseToken(null)
    }

    fun login() {
        authViewState.postLoading()

        // Login and password come from whatever data the field view states hold, which
        // validateTextField sets on success; if neither was validated, null is sent.
        authUseCase(
            params = AuthUseCase.Params(
                login = loginViewState.value?.data,
                password = passwordViewState.value?.data,
                latitude = latitude,
                longitude = longitude,
                speed = speed
            ),
            onSuccess = { loginModel ->
                // Pending policy and terms are shown first; the login completes once they are accepted
                if (loginModel.showPolicyAndTerms && loginModel.policyAndTerms.isNotEmpty()) {
                    // authViewState gets no success here; completion happens only when
                    // acceptPolicyAndTerms succeeds with this same model.
                    policyAndTermsViewState.postSuccess(loginModel)
                } else {
                    handleLoginSuccess(loginModel)
                }
            },
            onError = { e ->
                handleLoginError(e)
            }
        )
    }

    private fun handleLoginSuccess(loginModel: AuthModel) {
        // Saving posts the auth result, while the token step runs separately, so a push-token
        // failure does not affect authViewState.
        saveAuthModelLocally(loginModel)
        getFirebaseToken(loginModel.token)
    }

    private fun handleLoginError(e: Throwable) {
        // Empty-field errors go to the matching field's state so they can be shown at that field;
        // every other failure goes to the overall auth state.
        if (e is EmptyLoginException)
            loginViewState.postError(e)
        else if (e is EmptyPasswordException)
            passwordViewState.postError(e)
        else
            authViewState.postError(e)
    }

    fun validateLogin(login: String) {
        validateTextField(login, FieldName.LOGIN)
    }

    fun validatePassword(password: String) {
        validateTextField(password, FieldName.PASSWORD)
    }

    /**
     * On success the raw text is posted as the field's data, which is exactly what login() later
     * sends.
     */
    private fun validateTextField(textField: String, fieldName: FieldName) {
        validateTextFieldUseCase(
            params = ValidateTextFieldUseCase.Params(
                textField
            ),
            onSuccess = {
                when (fieldName) {
                    FieldName.LOGIN -> loginViewState.postSuccess(textField)
                    FieldName.PASSWORD -> passwordViewState.postSuccess(textField)
                    else -> {}
                }
            },
            onError = {
                when (fieldName) {
                    FieldName.LOGIN -> loginViewState.postError(it)
                    FieldName.PASSWORD -> passwordViewState.postError(it)
                    else -> {}
                }
            }
        )
    }

    /**
     * The only place authViewState receives success, so the screen sees a completed login only
     * after the model is saved.
     */
    private fun saveAuthModelLocally (loginModel: AuthModel) {
        saveAuthModelLocallyUseCase(
            SaveAuthModelLocallyUseCase.Params(
                loginModel
            ),
            onSuccess = {
                authViewState.postSuccess(Unit)
            },
            onError = {
                authViewState.postError(it)
            }
        )
    }

    /**
     * Sends the user token and the same policy and terms list shown to the user; on success it
     * finishes like a login without pending terms.
     */
    fun acceptPolicyAndTerms (loginModel: AuthModel) {
        acceptPolicyAndTermsUseCase(
            params = AcceptPolicyAndTermsUseCase.Params(
                token = loginModel.token,
                policyAndTerms = loginModel.policyAndTerms
            ),
            onSuccess = {
                handleLoginSuccess(loginModel)
            },
            onError = {
                authViewState.postError(it)
            }
        )
    }

    /**
     * With a null userToken the fetched token is only cached; with a user token it is also
     * registered through setFirebaseToken.
     */
    private fun getFirebaseToken(userToken: String?) {
        getFirebaseInstanceId({ firebaseToken ->
            firebaseTokenViewState.postSuccess(firebaseToken)

            userToken?.let { token ->
                setFirebaseToken(token)
            }
        }, { e ->
            firebaseTokenViewState.postError(e)
        })
    }

    /**
     * Called without onSuccess or onError, so the registration result is not posted to any view
     * state here.
     */
    private fun setFirebaseToken(userToken: String) {
        setPushNotificationTokenUseCase(
            params = SetPushNotificationTokenUseCase.Params(
                userToken = userToken,
                pushToken = firebaseTokenViewState.value?.data,
                latitude = latitude,
                longitude = longitude,
                speed = speed
            )
        )
    }

}
