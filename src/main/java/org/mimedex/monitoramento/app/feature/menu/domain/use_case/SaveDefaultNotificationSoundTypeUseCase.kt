/*
 * Stores the chosen default notification sound type: run requires parameters and forwards the
 * sound type to the menu repository, returning that repository's Flow as is.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.menu.domain.repository.MenuRepository

class SaveDefaultNotificationSoundTypeUseCase(
    scope: CoroutineScope,
    private val repository: MenuRepository
) : UseCase<Unit, SaveDefaultNotificationSoundTypeUseCase.Params>(scope) {

    override fun run(params: Params?): Flow<Unit> {
        // Null params throw from run itself rather than inside the Flow, so callers see the error
        // when run is called.
        if (params == null) {
            throw MissingParamsException()
        }
        return repository.saveDefaultNotificationSoundType(params.notificationSoundType)
    }

    data class Params(val notificationSoundType: NotificationSoundTypeEnum)
}
