/*
 * Covers the two ways a session ends: a logout confirmed from the menu, and a request answered as
 * not logged. Each must clear the stored session and land on login.
 */
package org.mimedex.monitoramento.app.feature.authentication

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.data.local.CommonLocalDataSource
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.VehicleFragment

class SessionTest : AppTestBase() {

    @Test
    fun logoutFromTheMenuClearsTheSessionAndLaterLaunchesStartAtLogin() {
        loginAs("gestor", "gestor123")
        selectTab(R.id.menuBottomNav)
        // Logout is the last menu row.
        fun askToLogout() = fragment<MenuFragment>().find<RecyclerView>(R.id.menuRecyclerView).run { clickItem(adapter!!.itemCount - 1) }
        askToLogout()
        waitForDialog()
        // A rotation closes the confirmation, which has lost its action, and it can be asked for again.
        recreate()
        assertNull(dialog())
        askToLogout()
        val confirmation = waitForDialog()
        idle()
        // Measured after idle has laid the dialog out: it must take more than half the screen
        // width.
        assertTrue(confirmation.width > activity.window.decorView.width / 2)
        confirmation.findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        waitForDestination(R.id.loginFragment)
        assertTrue(server.requests.any { it.path == "mobile/logout" })
        // Both the stored model and the separately read token are gone.
        assertNull(storedSession())
        assertNull(runBlocking { GlobalContext.get().get<CommonLocalDataSource>().getUserToken().first() })

        // With nothing stored, a fresh launch routes to login rather than home.
        launch()
        waitForDestination(R.id.loginFragment)
    }

    @Test
    fun aRequestAnsweredNotLoggedSendsTheUserToLoginWithTheUnauthorizedText() {
        loginAs("gestor", "gestor123")
        // From here the server answers this user's requests as not logged; the search typed below
        // sends one.
        server.endSessions("gestor")
        fragment<VehicleFragment>().find<EditText>(R.id.vehicleSearchEditText).typeAndDone("ABC")
        waitForDestination(R.id.loginFragment)
        val message = waitForDialog().findViewById<TextView>(R.id.baseDialogMessage).text.toString()
        // The login screen shows the unauthorized text in the app's dialog.
        assertEquals(string(R.string.unauthorized), message)
        assertNull(storedSession())
    }
}
