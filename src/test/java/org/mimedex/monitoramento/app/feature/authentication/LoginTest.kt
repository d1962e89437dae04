/*
 * Drives the login screen of a launched app against StandInServer and judges results by what a
 * user would see: fields marked as selected, the error text and the current destination. It also
 * checks the stored session and the push tokens and terms the server records.
 */
package org.mimedex.monitoramento.app.feature.authentication

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R

class LoginTest : AppTestBase() {

    /**
     * The getters look the fields up on each use, so they follow the current activity.
     */
    private val loginField get() = activity.findViewById<EditText>(R.id.loginEditText)
    private val passwordField get() = activity.findViewById<EditText>(R.id.passwordEditText)

    /**
     * Clicks only once typeCredentials has seen both fields checked, then gives one looper step;
     * the caller waits for slower results.
     */
    private fun submit(login: String, password: String) {
        typeCredentials(login, password)
        activity.findViewById<View>(R.id.loginButton).performClick()
        idle()
    }

    @Test
    fun anEmptyFieldIsMarked() {
        launch()
        waitForDestination(R.id.loginFragment)
        submit("", "gestor123")
        // Only the empty field is marked.
        assertTrue(loginField.isSelected)
        assertFalse(passwordField.isSelected)

        // Now the empty password is marked, and no login reaches home.
        submit("gestor", "")
        assertTrue(passwordField.isSelected)
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        launch()
        waitForDestination(R.id.loginFragment)
        submit("gestor", "wrong")
        val error = activity.findViewById<TextView>(R.id.errorEditText)
        waitUntil("the error text") { error.text.isNotEmpty() }
        assertEquals("Usuário ou senha inválidos", error.text.toString())
        // A refused login marks both fields.
        assertTrue(loginField.isSelected && passwordField.isSelected)
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun rightCredentialsSaveTheSessionOpenHomeAndRegisterThePushToken() {
        loginAs("gestor", "gestor123")
        assertNotNull(storedSession()?.token)
        // Registered asynchronously, so it is awaited; the server keys tokens by login.
        waitUntil("the push token") { server.pushTokens["gestor"] != null }
    }

    @Test
    fun aUserWithPendingTermsAcceptsThemBeforeHome() {
        launch()
        waitForDestination(R.id.loginFragment)
        submit("novo", "novo123")
        val dialog = waitForDialog()
        // Every box is checked before confirming.
        listOf(R.id.termsOfUseCheckbox, R.id.privacyPoliciesCheckbox, R.id.contractTermsCheckbox)
            .forEach { dialog.findViewById<CheckBox>(it).isChecked = true }
        dialog.findViewById<View>(R.id.policyAndTermsDialogPositiveButton).performClick()
        waitForDestination(R.id.homeFragment)
        // The server records the acceptance, so this user's terms are no longer pending.
        assertFalse(server.termsPending("novo"))
    }

    @Test
    fun forgotPasswordOpensAndBackReturns() {
        launch()
        waitForDestination(R.id.loginFragment)
        activity.findViewById<View>(R.id.forgotPasswordButton).performClick()
        waitForDestination(R.id.forgotPasswordFragment)
        activity.onBackPressed()
        waitForDestination(R.id.loginFragment)
    }
}
