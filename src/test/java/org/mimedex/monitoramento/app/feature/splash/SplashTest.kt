/*
 * Covers each route out of the splash. No stored session goes to login and an accepted token goes
 * to home. A rejected token goes to login with its session cleared. A user with pending terms gets
 * the terms dialog, which leads home on accept or to login on close.
 */
package org.mimedex.monitoramento.app.feature.splash

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R

class SplashTest : AppTestBase() {

    @Test
    fun withNoStoredSessionSplashRoutesToLogin() {
        launch()
        waitForDestination(R.id.loginFragment)
    }

    @Test
    fun aStoredSessionTheServerAcceptsOpensHome() {
        storeSession(server.tokenFor("gestor"))
        launch()
        waitForDestination(R.id.homeFragment)
    }

    @Test
    fun aRejectedTokenClearsTheSessionAndOpensLoginWithTheFailureText() {
        // A token the server never issued, so validation fails.
        storeSession("expired-token")
        launch()
        waitForDestination(R.id.loginFragment)
        val message = waitForDialog().findViewById<TextView>(R.id.baseDialogMessage).text.toString()
        assertEquals(string(R.string.initial_auth_validation_failure), message)
        assertNull(storedSession())
    }

    @Test
    fun pendingTermsAreAskedAndAcceptingThemOpensHome() {
        storeSession(server.tokenFor("novo"))
        launch()
        val dialog = waitForDialog()
        val accept = dialog.findViewById<View>(R.id.policyAndTermsDialogPositiveButton)
        // Accept is off until the three boxes below are checked.
        assertFalse(accept.isEnabled)
        listOf(R.id.termsOfUseCheckbox, R.id.privacyPoliciesCheckbox, R.id.contractTermsCheckbox)
            .forEach { dialog.findViewById<CheckBox>(it).isChecked = true }
        assertTrue(accept.isEnabled)
        accept.performClick()
        waitForDestination(R.id.homeFragment)
        // Accepting must reach the server and clear the user's pending flag there.
        assertTrue(server.requests.any { it.path == "mobile/aceiteTermo" })
        assertFalse(server.termsPending("novo"))
    }

    @Test
    fun closingTheTermsClearsTheSessionAndOpensLoginWithTheTermsText() {
        storeSession(server.tokenFor("novo"))
        launch()
        // Closing the terms dialog acts like a rejected token: the session is dropped and login
        // shows a message.
        waitForDialog().findViewById<View>(R.id.policyAndTermsDialogNegativeButton).performClick()
        waitForDestination(R.id.loginFragment)
        val message = waitForDialog().findViewById<TextView>(R.id.baseDialogMessage).text.toString()
        assertEquals(string(R.string.privacy_and_terms_need), message)
        assertNull(storedSession())
    }
}
