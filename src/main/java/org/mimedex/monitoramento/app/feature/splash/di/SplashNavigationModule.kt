/*
 * Registers a Koin factory that builds a new SplashNavigation per request from a Fragment passed
 * as an injection parameter.
 */
package org.mimedex.monitoramento.app.feature.splash.di

import androidx.fragment.app.Fragment
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.splash.navigation.SplashNavigation

val splashNavigationModule = module {

    factory { (fragment: Fragment) ->
        SplashNavigation(fragment)
    }

}
