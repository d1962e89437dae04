/*
 * Wraps the shared repository's profile-data flow in the UseCase base class, which receives the
 * coroutine scope. The profile view model invokes this use case with success and error callbacks.
 */
package org.mimedex.monitoramento.app.feature.profile.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.ProfileDataModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class GetProfileUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository,
) : UseCase<ProfileDataModel, Unit>(scope) {

    /**
     * Params are ignored because the request needs no input, so each run returns the repository's
     * flow.
     */
    override fun run(params: Unit?): Flow<ProfileDataModel> =
        repository.getProfileData()
}
