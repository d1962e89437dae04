/*
 * Registers the change-password use case as a Koin factory; whoever resolves it must pass a
 * CoroutineScope as a parameter.
 */
package org.mimedex.monitoramento.app.feature.change_password.di

import kotlinx.coroutines.CoroutineScope

import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.change_password.domain.use_case.ChangePasswordUseCase

val changePasswordDomainModule = module {

    factory { (scope: CoroutineScope) -> ChangePasswordUseCase(scope, get()) }
}
