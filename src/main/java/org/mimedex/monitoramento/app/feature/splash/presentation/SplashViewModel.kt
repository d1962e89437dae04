/*
 * Decides at startup whether a stored session can still be used, and reports the result through
 * LiveData. isUserLogged reads the local auth model, and validateAuth checks its token. After
 * that, the UI either receives pending policy and terms, or the validated model is saved and
 * success is posted to loggedUserLiveData. acceptPolicyAndTerms continues that path once the user
 * consents. Separately, a push token is fetched at construction and, once a session is validated,
 * registered together with the latitude, longitude and speed fields.
 */
package org.mimedex.monitoramento.app.feature.splash.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel
import org.mimedex.monitoramento.app.common.domain.use_case.AcceptPolicyAndTermsUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.ClearLocalAuthModelUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.SetPushNotificationTokenUseCase
import org.mimedex.monitoramento.app.common.exceptions.EmptyTokenException
import org.mimedex.monitoramento.app.common.exceptions.MissingConnectionException
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.getFirebaseInstanceId
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.splash.domain.use_case.AuthValidationUseCase
import org.mimedex.monitoramento.app.feature.splash.domain.use_case.GetLocalAuthModelUseCase
import org.mimedex.monitoramento.app.feature.splash.domain.use_case.UpdateLocalAuthModelUseCase

class SplashViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val getLocalAuthModelUseCase: GetLocalAuthModelUseCase by useCase()
    private val authValidationUseCase: AuthValidationUseCase by useCase()
    private val updateLocalAuthModelUseCase: UpdateLocalAuthModelUseCase by useCase()
    private val clearLocalAuthModelUseCase: ClearLocalAuthModelUseCase by useCase()
    private val setPushNotificationTokenUseCase: SetPushNotificationTokenUseCase by useCase()
    private val acceptPolicyAndTermsUseCase: AcceptPolicyAndTermsUseCase by useCase()

    private val loggedUserViewState: MutableLiveData<ViewState<Unit>> by viewState()
    /**
     * Not exposed to the UI; setFirebaseToken reads the data of its current value as the push
     * token.
     */
    private val firebaseTokenViewState: MutableLiveData<ViewState<String>> by viewState()
    /**
     * Carries both models so the UI can pass them back unchanged to acceptPolicyAndTerms.
     */
    private val policyAndTermsViewState: MutableLiveData<ViewState<Pair<ValidatedAuthModel, AuthModel>>> by viewState()

    val loggedUserLiveData: LiveData<ViewState<Unit>> = loggedUserViewState.asLiveData()
    val policyAndTermsLiveData: LiveData<ViewState<Pair<ValidatedAuthModel, AuthModel>>> =
        policyAndTermsViewState.asLiveData()

    /**
     * Set from outside and read only when the push token is registered; nulls are passed on as
     * they are.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    var speed: Float? = null

    fun isUserLogged() {
        getLocalAuthModelUseCase(
            onSuccess = { authModel ->
                // No stored session (first run or after logout): login opens with no message.
                if (authModel == null) loggedUserViewState.postError(EmptyTokenException())
                else validateAuth(authModel)
            },
            onError = {
                loggedUserViewState.postError(it)
            }
        )
    }

    init {
        // This init block comes after the property declarations, which Kotlin initializes in
        // textual order, so the view state delegates exist before any callback posts. The null
        // user token means only the token state is filled here.
        getFirebaseToken(null)
    }

    private fun validateAuth(authModel: AuthModel) {
        authValidationUseCase(
            params = AuthValidationUseCase.Params(authModel.token),
            onSuccess = { validatedAuthModel ->
                if (validatedAuthModel.showPolicyAndTerms && validatedAuthModel.policyAndTerms.isNotEmpty()) {
                    policyAndTermsViewState.postSuccess(validatedAuthModel to authModel)
                } else {
                    updateAuthModel(validatedAuthModel, authModel)
                    // Fetches the token again, now with the session token, so this call also
                    // registers it.
                    getFirebaseToken(authModel.token)
                }
            },
            onError = {
                // Local auth data survives a missing connection so the user stays logged in
                if (it !is MissingConnectionException) {
                    // Any other error, such as a rejected token, wipes the stored session before
                    // the error is posted.
                    clearLocalData()
                }
                loggedUserViewState.postError(it)
            })
    }

    /**
     * Public so callers outside this class can also drop the stored session.
     */
    fun clearLocalData() {
        clearLocalAuthModelUseCase()
    }

    /**
     * On success this ends at updateAuthModel and makes no getFirebaseToken call, unlike the
     * no-terms branch in validateAuth.
     */
    fun acceptPolicyAndTerms(validatedAuthModel: ValidatedAuthModel, authModel: AuthModel) {
        acceptPolicyAndTermsUseCase(
            params = AcceptPolicyAndTermsUseCase.Params(authModel.token, validatedAuthModel.policyAndTerms),
            onSuccess = {
                updateAuthModel(validatedAuthModel, authModel)
            },
            onError = { loggedUserViewState.postError(it) }
        )
    }

    private fun updateAuthModel(validatedAuthModel: ValidatedAuthModel, authModel: AuthModel) {
        // Its onSuccess is the only place that posts success to loggedUserViewState.
        updateLocalAuthModelUseCase(
            params = UpdateLocalAuthModelUseCase.Params(validatedAuthModel, authModel),
            onSuccess = { loggedUserViewState.postSuccess(Unit) },
            onError = { loggedUserViewState.postError(it) }
        )
    }

    private fun getFirebaseToken(userToken: String?) {
        getFirebaseInstanceId({
            firebaseTokenViewState.postSuccess(it)
            // When the user token is null, as on the init call, only the token state is updated.
            userToken?.let { token ->
                setFirebaseToken(token)
            }
        }, { firebaseTokenViewState.postError(it) })
    }

    private fun setFirebaseToken(userToken: String) {
        // No callbacks are passed, so the result shows up in no LiveData. pushToken is null when
        // the state holds an error or nothing.
        setPushNotificationTokenUseCase(
            params = SetPushNotificationTokenUseCase.Params(
                userToken = userToken,
                pushToken = firebaseTokenViewState.value?.data,
                latitude = latitude,
                longitude = longitude,
                speed = speed)
        )
    }

}
