/*
 * Registers SplashViewModel through Koin's viewModel DSL and builds it with the Application
 * instance that Koin was started with.
 */
package org.mimedex.monitoramento.app.feature.splash.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.splash.presentation.SplashViewModel

val splashPresentationModule = module {

    viewModel { SplashViewModel(androidApplication()) }

}
