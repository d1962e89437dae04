/*
 * Registers BaseViewModel as a Koin view model, scoped to the owner that requests it and built
 * with the Android application taken from Koin's context.
 */
package org.mimedex.monitoramento.app.common.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.base.BaseViewModel

val commonPresentationModule = module {
    viewModel { BaseViewModel(application = androidApplication()) }
}
