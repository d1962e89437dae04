/*
 * Registers ProfileViewModel through Koin's viewModel DSL, which ties each instance to its Android
 * ViewModel owner.
 */
package org.mimedex.monitoramento.app.feature.profile.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.profile.presentation.ProfileViewModel

val profilePresentationModule = module {
    // androidApplication() needs Koin started with an Android context, otherwise resolution fails.
    viewModel {
        ProfileViewModel(androidApplication())
    }
}
