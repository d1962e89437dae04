/*
 * Registers both history ViewModels through Koin's viewModel DSL, each built only from the Android
 * Application, and Koin keeps each instance in its owner's ViewModelStore.
 */
package org.mimedex.monitoramento.app.feature.history.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.HistoryDetailsViewModel
import org.mimedex.monitoramento.app.feature.history.presentation.history.HistoryViewModel

val historyPresentationModule = module {

    viewModel {
        HistoryViewModel(
            application = androidApplication()
        )
    }

    viewModel {
        HistoryDetailsViewModel(
            application = androidApplication()
        )
    }

}
