/*
 * Use case that returns the repository's default notification sound Flow with no checks or
 * mapping. Unlike the use cases here that validate params, it throws nothing of its own, so a null
 * or Unit argument behaves the same.
 */
package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class GetDefaultNotificationSoundTypeUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
) : UseCase<NotificationSoundTypeEnum?, Unit>(scope) {
    /**
     * Params are ignored. Emits null when no sound type has been saved.
     */
    override fun run(params: Unit?): Flow<NotificationSoundTypeEnum?> {
        return repository.getDefaultNotificationSoundType()
    }
}
