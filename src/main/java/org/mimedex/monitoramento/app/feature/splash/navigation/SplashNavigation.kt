/*
 * Sends the splash screen either to the auth graph, with an optional failure message, or to the
 * main graph.
 */
package org.mimedex.monitoramento.app.feature.splash.navigation

import androidx.fragment.app.Fragment
import org.mimedex.monitoramento.app.common.extensions.navigate
import org.mimedex.monitoramento.app.feature.splash.presentation.SplashFragmentDirections

class SplashNavigation(
    private val fragment: Fragment
) {

    /**
     * Passes null as the action argument when no failure text is given.
     */
    fun navigateToLogin(authFailureMessage: String? = null) {
        fragment.navigate(SplashFragmentDirections.actionSplashFragmentToAuthNavGraph(authFailureMessage))
    }

    fun navigateToHome() {
        fragment.navigate(SplashFragmentDirections.actionSplashFragmentToMainNavGraph())
    }
}
