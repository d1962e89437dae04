/*
 * Registers seven use cases as Koin factories, so every injection builds a new instance rather
 * than sharing one. Each factory takes a CoroutineScope that the caller must pass as an injection
 * parameter, and gets its repository from the Koin graph with get().
 */
package org.mimedex.monitoramento.app.feature.vehicle.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.DisableTelemetryUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.EnableTelemetryUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.ExecuteCommandUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetCommandListUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetTelemetryListUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetTempLinkUseCase
import org.mimedex.monitoramento.app.feature.vehicle.domain.use_case.GetUserDataUseCase

val vehicleDomainModule = module {
    // The scope is destructured from the caller's parameters, so the use case runs in that
    // caller's scope; asking for it without parameters fails.
    factory { (scope: CoroutineScope) ->
        GetUserDataUseCase(
            scope = scope,
            repository = get(),
        )
    }
    // get() picks the repository by the type the constructor's repository parameter declares.
    factory { (scope: CoroutineScope) ->
        GetCommandListUseCase(
            scope = scope,
            repository = get(),
        )
    }
    factory { (scope: CoroutineScope) ->
        ExecuteCommandUseCase(
            scope = scope,
            repository = get(),
        )
    }
    factory { (scope: CoroutineScope) ->
        GetTelemetryListUseCase(
            scope = scope,
            repository = get(),
        )
    }
    factory { (scope: CoroutineScope) ->
        EnableTelemetryUseCase(
            scope = scope,
            repository = get(),
        )
    }
    factory { (scope: CoroutineScope) ->
        DisableTelemetryUseCase(
            scope = scope,
            repository = get(),
        )
    }
    // This follows the same pattern; a new use case needs its own factory here.
    factory { (scope: CoroutineScope) ->
        GetTempLinkUseCase(
            scope = scope,
            repository = get(),
        )
    }
}
