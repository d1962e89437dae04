/*
 * Drives the change-password screen through its UI and checks both its local validation and its
 * exchange with the server. Each test opens the screen from the menu as gestor and waits until the
 * screen's view model holds the session token, so no submit can race that read. submit types every
 * field through the type extension, which waits for the field's marking to follow each change,
 * then taps the button and idles. marked and takesTaps then read back which fields are marked and
 * whether the window still accepts touches.
 */
package org.mimedex.monitoramento.app.feature.change_password

import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.change_password.presentation.ChangePasswordFragment
import org.mimedex.monitoramento.app.feature.change_password.presentation.ChangePasswordViewModel
import org.mimedex.monitoramento.app.feature.menu.MenuTabTestBase

class ChangePasswordTest : MenuTabTestBase() {

    /**
     * Getters rather than stored values, so each access looks the field up again in the current
     * activity.
     */
    private val current get() = activity.findViewById<EditText>(R.id.currentPasswordEditText)
    private val new get() = activity.findViewById<EditText>(R.id.newPasswordEditText)
    private val confirmation get() = activity.findViewById<EditText>(R.id.passwordConfirmationEditText)

    private fun openChangePassword() {
        openMenu("gestor", "gestor123").find<RecyclerView>(R.id.menuRecyclerView).clickItem(0)
        waitForDestination(R.id.changePasswordFragment)
        // The screen reads the session's token once as it opens; a user's first tap comes after.
        val screen = fragment<ChangePasswordFragment>().getViewModel<ChangePasswordViewModel>()
        // Reads the view model's declared token field, made accessible; a non-null value is the
        // sign that the screen finished reading the session.
        val token = ChangePasswordViewModel::class.java.getDeclaredField("token").apply { isAccessible = true }
        waitUntil("the token read") { token.get(screen) != null }
    }

    /** Types as a user would, each check done before the next keystroke: emptied (marked), then filled (cleared). */
    private fun EditText.type(text: String) {
        // Emptying first sends every field through the empty state, so an empty target text stops
        // here with the field left marked.
        setText("")
        waitUntil("the emptied field marked") { isSelected }
        if (text.isEmpty()) return
        setText(text)
        waitUntil("the filled field cleared") { !isSelected }
    }

    private fun submit(currentText: String, newText: String, confirmationText: String) {
        current.type(currentText)
        new.type(newText)
        confirmation.type(confirmationText)
        // The click comes only after all three fields have settled, so the markings asserted
        // afterwards come from the submit and not from a pending keystroke check.
        activity.findViewById<View>(R.id.changePasswordButton).performClick()
        idle()
    }

    /**
     * Order is current, new, confirmation; true means that field is shown as marked (selected).
     */
    private fun marked() = listOf(current, new, confirmation).map { it.isSelected }

    /**
     * True when the window's flags lack FLAG_NOT_TOUCHABLE, so the screen was not left blocked
     * after a submit.
     */
    private fun takesTaps() = (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0

    private fun dialogText(id: Int) = waitForDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun eachFieldIsCheckedAsTypedAndAWrongFormMarksTheFieldsConcerned() {
        openChangePassword()
        submit("gestor123", "", "nova123")
        // A blank new password marks only that field, even though the confirmation does not match
        // it.
        assertEquals(listOf(false, true, false), marked())
        assertTrue(takesTaps())
        submit("gestor123", "gestor123", "gestor123")
        // A new password equal to the current one marks both the current and the new field.
        assertEquals(listOf(true, true, false), marked())
        assertTrue(takesTaps())
        submit("gestor123", "nova123", "outra123")
        // A confirmation that differs from the new password marks the new and confirmation fields.
        assertEquals(listOf(false, true, true), marked())
        assertTrue(takesTaps())
        // None of the three wrong forms reaches the change endpoint.
        assertFalse(server.requests.any { it.path == "mobile/alteraSenha" })
    }

    @Test
    fun theServersRefusalAndItsConfirmationAreShownAndTheNewPasswordReplacesTheOld() {
        openChangePassword()
        submit("errada", "nova123", "nova123")
        assertEquals("Senha atual incorreta", dialogText(R.id.baseDialogMessage))
        assertTrue(takesTaps())
        dialog()!!.requireView().findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        waitUntil("the dialog to close") { dialog() == null }
        // The refused attempt leaves the stored password unchanged.
        assertEquals("gestor123", server.password("gestor"))

        submit("gestor123", "nova123", "nova123")
        assertEquals(string(R.string.dialog_success_title), dialogText(R.id.baseDialogTitle))
        assertEquals("Senha alterada com sucesso", dialogText(R.id.baseDialogMessage))
        assertTrue(takesTaps())
        val sent = server.requests.last { it.path == "mobile/alteraSenha" }.fields
        // The three typed values travel as senhaAtual, senhaNova and senhaConfirma.
        assertEquals(listOf("gestor123", "nova123", "nova123"), listOf("senhaAtual", "senhaNova", "senhaConfirma").map { sent[it] })
        assertEquals("nova123", server.password("gestor"))

        dialog()!!.requireView().findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        waitForDestination(R.id.homeFragment)
    }

    @Test
    fun anExpiredSessionSendsTheUserToLoginInsteadOfLeavingTheScreenBlocked() {
        openChangePassword()
        // Ending the session on the server after the screen has read its token makes the change
        // request come back unauthorized.
        server.endSessions("gestor")
        submit("gestor123", "nova123", "nova123")
        waitForDestination(R.id.loginFragment)
        assertEquals(string(R.string.unauthorized), dialogText(R.id.baseDialogMessage))
        assertTrue(takesTaps())
    }
}
