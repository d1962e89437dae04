/*
 * Declares menu data operations: ending a session by token and storing default map and
 * notification sound choices, each reported as a Flow of Unit.
 */
package org.mimedex.monitoramento.app.feature.menu.domain.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum

interface MenuRepository {
    fun logout(token: String): Flow<Unit>

    fun saveDefaultMapType(mapType: MapTypeEnum):Flow<Unit>
    fun saveDefaultNotificationSoundType(notificationSoundType: NotificationSoundTypeEnum):Flow<Unit>
}
