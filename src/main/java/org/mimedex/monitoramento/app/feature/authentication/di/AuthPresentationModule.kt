/*
 * Declares a Koin module whose viewModel factory builds LoginViewModel, passing it the Application
 * registered with Koin.
 */
package org.mimedex.monitoramento.app.feature.authentication.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.authentication.presentation.login.LoginViewModel

val authPresentationModule = module {
    viewModel {
        LoginViewModel(androidApplication())
    }
}
