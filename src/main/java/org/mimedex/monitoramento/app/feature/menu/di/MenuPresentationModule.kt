/*
 * Registers MenuViewModel with the Application from Koin's Android context, which Koin must be
 * started with.
 */
package org.mimedex.monitoramento.app.feature.menu.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuViewModel

val menuPresentationModule = module {

    viewModel {
        MenuViewModel(
            application = androidApplication()
        )
    }
}
