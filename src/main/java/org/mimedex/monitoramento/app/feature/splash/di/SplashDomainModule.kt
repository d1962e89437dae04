package org.mimedex.monitoramento.app.feature.splash.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.splash.domain.use_case.AuthValidationUseCase
import org.mimedex.monitoramento.app.feature.splash.domain.use_case.GetLocalAuthModelUseCase
import org.mimedex.monitoramento.app.feature.splash.domain.use_case.UpdateLocalAuthModelUseCase

/**
 * DI module for the Domain layer of the Splash feature
 * Provides: UseCases
 */
val splashDomainModule = module {
    
    // Auth Validation Use Case
    factory { (scope: CoroutineScope) ->
        AuthValidationUseCase(
            scope = scope,
            repository = get()
        )
    }
    
    // Local Auth Use Cases (from common repository)
    factory { (scope: CoroutineScope) ->
        GetLocalAuthModelUseCase(
            scope = scope,
            repository = get()
        )
    }
    
    // Like the two above, the caller must pass its CoroutineScope as a parameter. As a factory,
    // each caller gets its own use case bound to that scope.
    factory { (scope: CoroutineScope) ->
        UpdateLocalAuthModelUseCase(
            scope = scope,
            repository = get()
        )
    }
}
