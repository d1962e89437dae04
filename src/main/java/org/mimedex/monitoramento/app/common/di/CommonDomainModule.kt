/*
 * Registers common-domain objects with Koin: one shared ThreadContextProvider and a factory for
 * each use case. Every use case is built from a CoroutineScope that the caller supplies when
 * looking it up, plus a repository resolved from the container.
 */
package org.mimedex.monitoramento.app.common.di

import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.domain.repository.VehicleRepository
import org.mimedex.monitoramento.app.common.domain.use_case.AcceptPolicyAndTermsUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.ClearLocalAuthModelUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetDefaultMapTypeUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetDefaultNotificationSoundTypeUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetTokenUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetVehicleListUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.SetPushNotificationTokenUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.ValidateTextFieldUseCase
import org.mimedex.monitoramento.app.common.utils.use_case.ThreadContextProvider

val commonDomainModule = module {
    // A single definition creates one ThreadContextProvider on first request and hands that same
    // instance to every later lookup.
    single {
        ThreadContextProvider()
    }
    // A factory builds a new instance on each lookup, so the caller must pass a CoroutineScope as
    // the first injection parameter.
    factory { (scope: CoroutineScope) -> ValidateTextFieldUseCase(scope) }
    // The get call resolves CommonRepository when the use case is created, so the lookup fails if
    // no definition for it is loaded.
    factory { (scope: CoroutineScope) -> GetTokenUseCase(scope, get<CommonRepository>()) }
    factory { (scope: CoroutineScope) -> ClearLocalAuthModelUseCase(scope, get<CommonRepository>()) }
    factory { (scope: CoroutineScope) -> SetPushNotificationTokenUseCase(scope, get<CommonRepository>()) }
    factory { (scope: CoroutineScope) -> GetDefaultMapTypeUseCase(scope, get<CommonRepository>()) }
    factory { (scope: CoroutineScope) -> GetDefaultNotificationSoundTypeUseCase(scope, get<CommonRepository>()) }
    // This is the only use case here that depends on VehicleRepository instead of
    // CommonRepository.
    factory { (scope: CoroutineScope) -> GetVehicleListUseCase(scope, get<VehicleRepository>()) }
    factory { (scope: CoroutineScope) ->
        AcceptPolicyAndTermsUseCase(scope, get<CommonRepository>())
    }
}
