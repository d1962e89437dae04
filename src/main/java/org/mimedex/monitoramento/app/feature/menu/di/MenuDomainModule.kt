/*
 * Registers the menu use cases with Koin as factories, so each lookup builds a fresh instance.
 * Each one receives a CoroutineScope supplied by the caller and a repository that Koin resolves by
 * type from its other definitions.
 */
package org.mimedex.monitoramento.app.feature.menu.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.GetUserMenuUseCase
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.LogoutUseCase
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.SaveDefaultMapTypeUseCase
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.SaveDefaultNotificationSoundTypeUseCase

val menuDomainModule = module {

    // The destructured parameter means callers must pass the scope with parametersOf when
    // resolving. Without it, resolution fails at runtime.
    factory { (scope: CoroutineScope) ->
        GetUserMenuUseCase(
            scope = scope,
            repository = get()
        )
    }

    factory { (scope: CoroutineScope) ->
        LogoutUseCase(
            scope = scope,
            repository = get()
        )
    }

    factory { (scope: CoroutineScope) ->
        SaveDefaultMapTypeUseCase(
            scope = scope,
            repository = get()
        )
    }

    factory { (scope: CoroutineScope) ->
        SaveDefaultNotificationSoundTypeUseCase(
            scope = scope,
            repository = get()
        )
    }
}
