/*
 * Tests the notifications screen reached from the home toolbar's bell: its rows, the token it
 * sends, the loading overlay clearing, pull to refresh and back. The expected dates come from the
 * test's own clock, since the server dates the entries today and yesterday. A second test walks a
 * new user through the terms dialog first and checks the empty-list text.
 */
package org.mimedex.monitoramento.app.feature.notification

import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.notification.presentation.NotificationFragment

class NotificationTest : AppTestBase() {

    @Test
    fun theBellListsTheUsersNotificationsThatRefreshAndBackReturnsHome() {
        val token = server.tokenFor("gestor")
        val list = openNotifications(token)
        // Rows show dates as day/month/year, so today and yesterday are formatted the same way; a
        // row at 08:10 today reads as today's date plus 08:10:00.
        val day = SimpleDateFormat("dd/MM/yyyy")
        val today = day.format(Date())
        val yesterday = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)
        assertEquals(
            listOf(
                listOf("Velocidade acima de 45 km/h - ABC1D23", "$today 08:10:00"),
                listOf("Ignição ligada - ABC1D23", "$today 08:00:00"),
                listOf("Saída da cerca Garagem - ABC4E56", "$yesterday 17:20:00")
            ),
            list.rowTexts()
        )
        // The list request carries the session's token as a form field.
        assertEquals(token, server.requests.last { it.path == "mobile/notificacaoList" }.fields["token"])
        assertFalse(fragment<NotificationFragment>().find<TextView>(R.id.notificationNotFoundTextView).shown())
        // The loading overlay is gone and the screen takes taps again.
        assertFalse(activity.findViewById<View>(R.id.mainProgressBar).shown())
        // Masking with FLAG_NOT_TOUCHABLE gives 0 only when that flag is cleared, which is how the
        // window takes touches again.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val swipe = fragment<NotificationFragment>().find<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipe.pull()
        // Two list requests in all means the pull made exactly one more, and the indicator must be
        // off before the count below is read.
        waitUntil("the reload") { server.requests.count { it.path == "mobile/notificacaoList" } == 2 && !swipe.isRefreshing }
        // Still three rows, so the reload replaced the list rather than appending to it.
        assertEquals(3, list.adapter!!.itemCount)

        fragment<NotificationFragment>().find<View>(R.id.backButton).performClick()
        waitForDestination(R.id.homeFragment)
    }

    @Test
    fun aUserWithoutNotificationsSeesTheNotFoundText() {
        // This login has terms pending, so all three boxes must be checked and accepted before
        // home and its bell appear.
        storeSession(server.tokenFor("novo"))
        launch()
        val terms = waitForDialog()
        listOf(R.id.termsOfUseCheckbox, R.id.privacyPoliciesCheckbox, R.id.contractTermsCheckbox)
            .forEach { terms.findViewById<CheckBox>(it).isChecked = true }
        terms.findViewById<View>(R.id.policyAndTermsDialogPositiveButton).performClick()
        waitForDestination(R.id.homeFragment)
        activity.findViewById<View>(R.id.notificationButton).performClick()
        waitForDestination(R.id.notificationFragment)
        val notFound = fragment<NotificationFragment>().find<TextView>(R.id.notificationNotFoundTextView)
        waitUntil("the not-found text") { notFound.shown() }
        assertEquals(string(R.string.notification_not_found), notFound.text.toString())
    }

    /** Opens the app with the session of [token] and the notifications from the home toolbar's bell. */
    private fun openNotifications(token: String): RecyclerView {
        storeSession(token)
        launch()
        waitForDestination(R.id.homeFragment)
        activity.findViewById<View>(R.id.notificationButton).performClick()
        waitForDestination(R.id.notificationFragment)
        assertEquals(string(R.string.notification_title), fragment<NotificationFragment>().find<TextView>(R.id.screenTitle).text.toString())
        val list = fragment<NotificationFragment>().find<RecyclerView>(R.id.notificationRecyclerView)
        waitUntil("the notifications") { list.childCount > 0 }
        return list
    }

}
