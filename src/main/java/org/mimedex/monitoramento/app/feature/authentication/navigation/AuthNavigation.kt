/*
 * Sends the user from the login screen to either the main navigation graph or the forgot-password
 * screen, using Safe Args actions passed to the fragment's navigate extension.
 */
package org.mimedex.monitoramento.app.feature.authentication.navigation

import androidx.fragment.app.Fragment
import org.mimedex.monitoramento.app.common.extensions.navigate
import org.mimedex.monitoramento.app.feature.authentication.presentation.login.LoginFragmentDirections

/**
 * Both actions start from the login destination, so the wrapped fragment should be the one showing
 * that destination.
 */
class AuthNavigation(private val fragment: Fragment) {
    fun navigateToHome() {
        val action = LoginFragmentDirections.actionLoginFragmentToMainNavGraph()
        fragment.navigate(action)
    }

    fun navigateToForgotPassword() {
        val action = LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment()
        fragment.navigate(action)
    }
}
