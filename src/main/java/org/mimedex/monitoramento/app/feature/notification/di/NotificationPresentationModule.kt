/*
 * Registers NotificationViewModel through Koin's viewModel DSL and hands it the Application, so
 * Koin must be started with an Android context.
 */
package org.mimedex.monitoramento.app.feature.notification.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.notification.presentation.NotificationViewModel

val notificationPresentationModule = module {
    viewModel { NotificationViewModel(androidApplication()) }
}
