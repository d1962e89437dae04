package org.mimedex.monitoramento.app.feature.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.menu.MenuTabTestBase
import org.mimedex.monitoramento.app.feature.profile.presentation.ProfileFragment

class ProfileTest : MenuTabTestBase() {

    @Test
    fun editProfileOpensTheProfileWithTheUsersInitialAndNameAndBackReturns() {
        openMenu("gestor", "gestor123").find<View>(R.id.editProfileButton).performClick()
        waitForDestination(R.id.profileFragment)
        val profile = fragment<ProfileFragment>()
        val name = profile.find<EditText>(R.id.nameEditText)
        waitUntil("the user's name") { name.text.isNotEmpty() }
        assertEquals("Bruno Lima", name.text.toString())
        assertEquals("B", profile.find<TextView>(R.id.userInitialsTextView).text.toString())

        profile.find<View>(R.id.backButton).performClick()
        waitForDestination(R.id.homeFragment)
    }
}
