/*
 * Opens the profile from the menu's edit button and checks the adapters the menu leaves behind,
 * the profile's name field and its initial, and that back returns home.
 */
package org.mimedex.monitoramento.app.feature.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.menu.MenuTabTestBase
import org.mimedex.monitoramento.app.feature.profile.presentation.ProfileFragment

class ProfileTest : MenuTabTestBase() {

    @Test
    fun editProfileOpensTheProfileWithTheUsersInitialAndNameAndBackReturns() {
        val menu = openMenu("gestor", "gestor123")
        // Captured before leaving, because once the menu's view is gone its lists can no longer be
        // reached.
        val menuAdapters = listOf(R.id.menuRecyclerView, R.id.aboutRecyclerView).map { menu.find<RecyclerView>(it).adapter!! }
        menu.find<View>(R.id.editProfileButton).performClick()
        waitForDestination(R.id.profileFragment)
        // The menu's adapters outlive its view and let it go.
        assertFalse(menuAdapters.any { it.hasObservers() })
        val profile = fragment<ProfileFragment>()
        val name = profile.find<EditText>(R.id.nameEditText)
        // The name arrives after the screen opens, so the field is polled until it fills.
        waitUntil("the user's name") { name.text.isNotEmpty() }
        assertEquals("Bruno Lima", name.text.toString())
        // The initial is the first letter of the loaded name.
        assertEquals("B", profile.find<TextView>(R.id.userInitialsTextView).text.toString())

        profile.find<View>(R.id.backButton).performClick()
        waitForDestination(R.id.homeFragment)
    }
}
