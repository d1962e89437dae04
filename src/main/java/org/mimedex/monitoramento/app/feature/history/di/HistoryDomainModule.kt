/*
 * Registers the use case as a factory that takes a CoroutineScope passed in with parametersOf at
 * lookup; resolving it without one fails.
 */
package org.mimedex.monitoramento.app.feature.history.di

import kotlinx.coroutines.CoroutineScope

import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.history.domain.use_case.GetHistoryDetailsUseCase

val historyDomainModule = module {

    factory { (lifecycleScope: CoroutineScope) ->
        GetHistoryDetailsUseCase(
            scope = lifecycleScope,
            repository = get()
        )
    }
}
