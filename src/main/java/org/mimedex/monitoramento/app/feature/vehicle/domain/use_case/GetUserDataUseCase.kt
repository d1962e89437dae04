/*
 * Loads the home user data by delegating straight to the common repository, with no parameters and
 * no validation, so whatever its flow emits or throws reaches the caller unchanged.
 */
package org.mimedex.monitoramento.app.feature.vehicle.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.UserDataHomeModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class GetUserDataUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<UserDataHomeModel, Unit>(scope) {
    override fun run(params: Unit?): Flow<UserDataHomeModel> =
        repository.getHomeUserData()
}
