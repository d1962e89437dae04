/*
 * Creates a new AuthNavigation per request, tied to the Fragment the caller passes as a Koin
 * parameter.
 */
package org.mimedex.monitoramento.app.feature.authentication.di

import androidx.fragment.app.Fragment
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.authentication.navigation.AuthNavigation

val authNavigationModule = module {
    factory { (parentFragment: Fragment) ->
        AuthNavigation(
            fragment = parentFragment
        )
    }
}
