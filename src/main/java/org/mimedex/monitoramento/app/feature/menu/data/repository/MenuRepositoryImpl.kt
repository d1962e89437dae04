/*
 * Implements the menu repository by routing logout to the remote data source and the map-type and
 * notification-sound preferences to the shared local data source, adding no logic of its own.
 */
package org.mimedex.monitoramento.app.feature.menu.data.repository

import org.mimedex.monitoramento.app.common.data.local.CommonLocalDataSource
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.feature.menu.data.remote.data_source.MenuRemoteDataSource
import org.mimedex.monitoramento.app.feature.menu.domain.repository.MenuRepository

class MenuRepositoryImpl(
    private val localDataSource: CommonLocalDataSource,
    private val remoteDataSource: MenuRemoteDataSource,
) : MenuRepository {
    /**
     * Returns the cold flow unchanged, so no request is sent until the caller collects it.
     */
    override fun logout(token: String) = remoteDataSource.logout(token)

    override fun saveDefaultMapType(mapType: MapTypeEnum) = localDataSource.saveDefaultMapType(mapType)

    override fun saveDefaultNotificationSoundType(notificationSoundType: NotificationSoundTypeEnum) =
        localDataSource.saveDefaultNotificationSoundType(notificationSoundType)
}
