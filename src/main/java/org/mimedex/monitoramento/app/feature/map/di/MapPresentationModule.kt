/*
 * Koin module supplying MapViewModel, built from the Android Application.
 */
package org.mimedex.monitoramento.app.feature.map.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.map.presentation.MapViewModel

val mapPresentationModule = module {
    // androidApplication() fails unless Koin was started with an Android context.
    viewModel { MapViewModel(androidApplication()) }
}
