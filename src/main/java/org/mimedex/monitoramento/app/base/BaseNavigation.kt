/*
 * Redirects a fragment's navigation to the login screen by swapping in the auth graph. It reuses a
 * login entry already on the back stack when there is one, and otherwise navigates to login with
 * an optional message.
 */
package org.mimedex.monitoramento.app.base

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.navigate
import org.mimedex.monitoramento.app.common.extensions.popBackStack

class BaseNavigation(private val fragment: Fragment) {
    fun navigateToLogin(message: String? = null) {
        fragment.findNavController().setGraph(R.navigation.auth_nav_graph)
        val loginDestination = R.id.loginFragment
        // When popping to an existing login entry succeeds, the function returns early and the
        // message argument is not delivered; only the navigate path below passes it.
        if (fragment.popBackStack(loginDestination))
            return
        fragment.navigate(
            resId = loginDestination,
            data = bundleOf("authFailureMessage" to message)
        )
    }
}
