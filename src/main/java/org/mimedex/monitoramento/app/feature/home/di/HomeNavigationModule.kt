/*
 * Declares the Koin module that supplies HomeNavigation to the home screen.
 */
package org.mimedex.monitoramento.app.feature.home.di

import androidx.fragment.app.Fragment
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.home.navigation.HomeNavigation

val homeNavigationModule =
    module {
        // A factory yields a new instance per request, bound to the Fragment passed as a parameter
        // at injection time.
        factory { (fragment: Fragment) ->
            HomeNavigation(fragment)
        }
    }
