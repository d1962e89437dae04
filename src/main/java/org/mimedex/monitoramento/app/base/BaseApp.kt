/*
 * Starts the Koin dependency container once, when the application process is created, so that view
 * models, use cases and navigation helpers can be injected anywhere in the app. Each imported
 * feature value is a collection of modules, and the collections are merged into one list before
 * registration.
 */
package org.mimedex.monitoramento.app.base

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.mimedex.monitoramento.app.common.di.commonModule
import org.mimedex.monitoramento.app.feature.authentication.di.authModule
import org.mimedex.monitoramento.app.feature.change_password.di.changePasswordModule
import org.mimedex.monitoramento.app.feature.history.di.historyModule
import org.mimedex.monitoramento.app.feature.home.di.homeModule
import org.mimedex.monitoramento.app.feature.map.di.mapModule
import org.mimedex.monitoramento.app.feature.menu.di.menuModule
import org.mimedex.monitoramento.app.feature.notification.di.notificationModule
import org.mimedex.monitoramento.app.feature.profile.di.profileModule
import org.mimedex.monitoramento.app.feature.splash.di.splashModule
import org.mimedex.monitoramento.app.feature.vehicle.di.vehicleModule

class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // flatten() requires every entry to be an Iterable of modules, so a feature value
            // added here must be a list, not a single module.
            modules(
                listOf(
                    commonModule,
                    authModule,
                    changePasswordModule,
                    historyModule,
                    homeModule,
                    mapModule,
                    menuModule,
                    notificationModule,
                    profileModule,
                    splashModule,
                    vehicleModule
                ).flatten()
            )
            // Registers the application Context, not an Activity, so injected objects that need a
            // Context do not hold on to a screen that has been destroyed.
            androidContext(applicationContext)
        }
    }
}
