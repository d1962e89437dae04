/*
 * Registers the change-password ViewModel with Koin, built from the Android application.
 */
package org.mimedex.monitoramento.app.feature.change_password.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.change_password.presentation.ChangePasswordViewModel

val changePasswordPresentationModule = module {

    // androidApplication() fails unless Koin was started with an Android context.
    viewModel { ChangePasswordViewModel(androidApplication()) }
}
