/*
 * Registers the notification list use case, built anew for each injection around a scope the
 * caller supplies.
 */
package org.mimedex.monitoramento.app.feature.notification.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.notification.domain.use_case.GetNotificationListUseCase

val notificationDomainModule = module {
    // Callers must pass the scope, e.g. parametersOf(scope); resolving without it fails.
    factory { (scope: CoroutineScope) ->
        GetNotificationListUseCase(scope, get())
    }
}
