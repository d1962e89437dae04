/*
 * Exposes logout as a cold flow, so the wrapped network request runs only when a collector
 * subscribes.
 */
package org.mimedex.monitoramento.app.feature.menu.data.remote.data_source

import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.menu.data.remote.service.MenuService

class MenuRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: MenuService,
) {
    fun logout(token: String) = flow {
        requestWrapper.wrapper { service.logout(token = token) }

        // Emits Unit once the wrapped call returns.
        emit(Unit)
    }
}
