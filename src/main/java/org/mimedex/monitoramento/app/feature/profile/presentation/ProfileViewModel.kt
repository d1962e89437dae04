/*
 * Loads the profile once per view-model instance and exposes it as view state. The init block
 * calls getProfile, so the request starts when the view model is created. Results are posted into
 * the private mutable state, and observers see only the read-only profileLiveData derived from it.
 */
package org.mimedex.monitoramento.app.feature.profile.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.model.ProfileDataModel
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.profile.domain.use_case.GetProfileUseCase

class ProfileViewModel(
    application: Application,
) : AndroidViewModel(application), KoinComponent {

    private val getProfileUseCase: GetProfileUseCase by useCase()

    private val profileViewState: MutableLiveData<ViewState<ProfileDataModel>> by viewState()
    /**
     * Read-only view of profileViewState, so only this class can post states.
     */
    val profileLiveData: LiveData<ViewState<ProfileDataModel>> = profileViewState.asLiveData()

    init {
        // Runs once per instance, so a fragment recreated against the same view model does not
        // trigger a second load.
        getProfile()
    }

    private fun getProfile() {
        getProfileUseCase(
            onSuccess = {
                profileViewState.postSuccess(it)
            },
            onError = { profileViewState.postError(it) },
        )
    }
}
