/*
 * Supplies the user data shown in the menu by handing back the common repository's Flow unchanged;
 * it takes no parameters.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.UserDataMenuModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class GetUserMenuUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<UserDataMenuModel, Unit>(scope) {

    /**
     * Params is ignored, so null is accepted here.
     */
    override fun run(params: Unit?): Flow<UserDataMenuModel> {
        return repository.getMenuUserData()
    }
}
