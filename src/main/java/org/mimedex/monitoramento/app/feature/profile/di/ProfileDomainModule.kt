/*
 * Registers GetProfileUseCase as a Koin factory, so each injection builds a new instance.
 */
package org.mimedex.monitoramento.app.feature.profile.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.profile.domain.use_case.GetProfileUseCase

val profileDomainModule = module {

    // The caller passes the scope via parametersOf, and the second argument is resolved by type.
    factory { (scope: CoroutineScope) ->
        GetProfileUseCase(
            scope,
            get()
        )
    }

}
