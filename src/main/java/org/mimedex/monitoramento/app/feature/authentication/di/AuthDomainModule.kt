/*
 * Provides both authentication use cases as factories. The caller passes each one's CoroutineScope
 * as a Koin parameter, and the repository is resolved from the container.
 */
package org.mimedex.monitoramento.app.feature.authentication.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.authentication.domain.use_case.AuthUseCase
import org.mimedex.monitoramento.app.feature.authentication.domain.use_case.SaveAuthModelLocallyUseCase

val authDomainModule = module {
    // The scope must be supplied with parametersOf, or resolution fails.
    factory { (coroutineScope: CoroutineScope) ->
        AuthUseCase(
            scope = coroutineScope, repository = get()
        )
    }
    factory { (coroutineScope: CoroutineScope) ->
        SaveAuthModelLocallyUseCase(
            scope = coroutineScope, repository = get()
        )
    }
}
