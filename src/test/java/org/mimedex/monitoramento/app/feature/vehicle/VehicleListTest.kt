/*
 * Drives the vehicle tab that opens after login, using the server's fleet data. Helpers read
 * plates from the adapter and list and next-page states from the view model's LiveData, and bind
 * rows by scrolling to them. The tests check the first page of ten, paging by offset until a short
 * page, and plate search. They also cover ignition filters, pull to refresh, opening details,
 * retrying a failed request and push token registration.
 */
package org.mimedex.monitoramento.app.feature.vehicle

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.VehicleDetailsFragmentArgs
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.VehicleFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.adapter.VehicleListAdapter
import org.robolectric.Shadows.shadowOf

class VehicleListTest : AppTestBase() {

    /**
     * The gestor login's first page in server order: ten rows, one full page.
     */
    private val firstPage = listOf("ABC1D23", "ABC4E56", "DEF7G89", "GHI0J12", "JKL3M45", "MNO6P78", "PQR9S01", "STU2V34", "VWX5Y67", "YZA8B90")

    private val tab get() = fragment<VehicleFragment>()
    private val list get() = tab.find<RecyclerView>(R.id.vehicleRecyclerView)
    private val search get() = tab.find<EditText>(R.id.vehicleSearchEditText)

    /** The plates the list holds, in order. */
    private fun plates() = (list.adapter as VehicleListAdapter).vehicleList.map { it.licensePlate }

    /** The vehicle list's requests; the history tab's first one looks the same. */
    private fun listRequests() = server.requests.filter { it.path == "mobile/listaVeiculo" && it.fields["limit"] == "10" }

    /**
     * Anything but SUCCESS, including no value yet, counts as not loaded.
     */
    private fun loaded() = tab.viewModel.vehicleListLiveData.value?.state == ViewState.State.SUCCESS

    /**
     * Size defaults to ten, a full page; logins with fewer vehicles pass their count.
     */
    private fun firstPageOf(login: String, password: String, size: Int = 10) {
        loginAs(login, password)
        waitUntil("the first page") { plates().size == size && loaded() }
    }

    /**
     * RecyclerView binds a row only after layout, so the scroll is followed by waiting until a
     * view holder exists at that position.
     */
    private fun row(position: Int): View {
        list.scrollToPosition(position)
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The state dot is compared by the resource id its background drawable was built from.
     */
    private fun View.dot() = shadowOf(findViewById<View>(R.id.vehicleStateImageView).background).createdFromResId

    /**
     * A null typeface counts as not bold.
     */
    private fun bold(id: Int) = tab.find<TextView>(id).typeface?.style == Typeface.BOLD

    /**
     * Scrolling to the last held plate lets the list reach its end, where a next-page load may
     * start.
     */
    private fun scrollToEnd() {
        list.scrollToPosition(plates().size - 1)
        idle()
    }

    /**
     * Null until a next page has been asked for, which the filter test relies on.
     */
    private fun nextPageDone() = tab.viewModel.vehicleListNextPageLiveData.value?.state == ViewState.State.SUCCESS

    @Test
    fun theListShowsTheUsersNameAndVehicles() {
        firstPageOf("gestor", "gestor123")
        assertEquals("Olá, Bruno Lima", tab.find<TextView>(R.id.userNameTextView).text.toString())
        assertEquals(firstPage, plates())
        val first = row(0)
        val texts = texts(first)
        // The second text is a timestamp, so it is removed here and checked by its dd/MM/yyyy
        // HH:mm:ss shape instead.
        assertEquals(listOf("ABC1D23", "Hatch 1.0, Branco, Auren", "Rua das Flores, 120, Centro, Curitiba", "Transportes Lima"), texts - texts[1])
        assertTrue(texts[1].matches(Regex("""\d{2}/\d{2}/\d{4} \d{2}:\d{2}:\d{2}""")))
        // The first vehicle has ignition on and shows teal; the second is off and shows red,
        // matching the filter test's split.
        assertEquals(R.drawable.ic_circle_teal, first.dot())
        assertEquals(R.drawable.ic_circle_red, row(1).dot())
        assertEquals(storedSession()!!.token, listRequests().first().fields["token"])
    }

    @Test
    fun aCustomerUserSeesNoCustomerName() {
        firstPageOf("cliente", "cliente123", size = 2)
        assertFalse(row(0).findViewById<View>(R.id.costumerNameTextView).isShown)
        assertFalse(row(0).findViewById<View>(R.id.costumerIcon).isShown)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilAShortPageComes() {
        firstPageOf("gestor", "gestor123")
        scrollToEnd()
        // The second page adds one plate to ten, so eleven means it came back with fewer than ten
        // rows.
        waitUntil("the second page") { plates().size == 11 && nextPageDone() }
        assertEquals("BCD1E23", plates().last())
        // Only the page request carries an offset, and it starts after the ten plates already
        // held.
        assertEquals("10", listRequests().single { "offset" in it.fields }.fields["offset"])
        // A short page was the last: the end of the list asks nothing more.
        scrollToEnd()
        assertTrue(nextPageDone())
        assertEquals(1, listRequests().count { "offset" in it.fields })
    }

    @Test
    fun aSearchListsTheMatchingPlatesAndClearingItListsAllAgain() {
        firstPageOf("gestor", "gestor123")
        search.typeAndDone("abc")
        waitUntil("the matches") { plates() == listOf("ABC1D23", "ABC4E56") }
        // The search is sent as typed, in lowercase, while the matches come back uppercase.
        assertTrue(listRequests().any { it.fields["placa"] == "abc" })
        tab.find<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        waitUntil("the whole list") { plates().size == 10 }
        assertEquals("", search.text.toString())
    }

    @Test
    fun theNextPageOfASearchKeepsThePlate() {
        firstPageOf("frota", "frota123")
        search.typeAndDone("FRT")
        // Ten matches make a full page, so reaching the end must ask for more; childCount confirms
        // rows are drawn before scrolling.
        waitUntil("ten matches") { plates().size == 10 && plates().all { it.startsWith("FRT") } && list.childCount > 0 }
        scrollToEnd()
        waitUntil("the next page") { nextPageDone() }
        // The page request repeats the searched plate, so paging stays inside the search.
        assertEquals("FRT", listRequests().single { "offset" in it.fields }.fields["placa"])
        assertTrue(plates().all { it.startsWith("FRT") })
    }

    @Test
    fun theIgnitionButtonsFilterTheLoadedListAtOnceAndASecondTapClearsIt() {
        firstPageOf("gestor", "gestor123")
        tab.find<View>(R.id.ignitionOnTextButton).performClick()
        // The filter works on the rows already loaded, with no wait: five of the ten are on and
        // the other five off.
        assertEquals(listOf("ABC1D23", "DEF7G89", "JKL3M45", "PQR9S01", "VWX5Y67"), plates())
        assertTrue(bold(R.id.ignitionOnTextButton) && !bold(R.id.ignitionOffTextButton))
        // The end of a filtered list loads no page.
        scrollToEnd()
        // Still null: no next page was ever asked for.
        assertNull(tab.viewModel.vehicleListNextPageLiveData.value)
        tab.find<View>(R.id.ignitionOffTextButton).performClick()
        assertEquals(listOf("ABC4E56", "GHI0J12", "MNO6P78", "STU2V34", "YZA8B90"), plates())
        assertTrue(!bold(R.id.ignitionOnTextButton) && bold(R.id.ignitionOffTextButton))
        // Tapping the active filter again clears it, bringing back all ten rows with neither
        // button bold and the first-page state untouched.
        tab.find<View>(R.id.ignitionOffTextButton).performClick()
        assertEquals(10, plates().size)
        assertFalse(bold(R.id.ignitionOnTextButton) || bold(R.id.ignitionOffTextButton))
        assertTrue(loaded())
    }

    @Test
    fun pullToRefreshReloadsTheWholeList() {
        firstPageOf("gestor", "gestor123")
        tab.find<View>(R.id.ignitionOnTextButton).performClick()
        tab.find<SwipeRefreshLayout>(R.id.swipeRefresh).pull()
        // The pull drops the loaded state at once, before the reload finishes.
        assertFalse(loaded())
        // A short filtered list may also fetch the next page as the filter goes; either way the whole list is back.
        waitUntil("the reloaded list") { loaded() && plates().size >= 10 }
        assertEquals(firstPage, plates().take(10))
        // The reload also clears the ignition filter.
        assertFalse(bold(R.id.ignitionOnTextButton))
    }

    @Test
    fun tappingAVehicleOpensItsDetailsWithTheUsersPermissions() {
        firstPageOf("gestor", "gestor123")
        val adapter = list.adapter!!
        // Row 2 holds the third plate, whose vehicle id is 3.
        list.clickItem(2)
        waitForDestination(R.id.vehicleDetailsFragment)
        // The adapter outlives the list's view and lets it go; back on the list, it serves the new view.
        assertFalse(adapter.hasObservers())
        val args = VehicleDetailsFragmentArgs.fromBundle(navHost.navController.currentBackStackEntry!!.arguments!!)
        assertEquals(3, args.vehicleData.id)
        assertEquals(storedSession()!!.token, args.token)
        assertEquals(listOf(false, true, true), listOf(args.isCostumer, args.hasTempLinkPermission, args.hasCommandPermission))
        activity.onBackPressed()
        waitForDestination(R.id.homeFragment)
        assertTrue(adapter.hasObservers())
    }

    @Test
    fun aFailedListRequestAsksToRetryAndYesRetries() {
        firstPageOf("gestor", "gestor123")
        // The map and history tabs' first lists are in too, so the failure meets the search.
        waitUntil("every tab's first list") { server.requests.count { it.path == "mobile/listaVeiculo" } >= 3 }
        // The next request to the vehicle list path fails, and the search below makes it.
        server.failNext("mobile/listaVeiculo")
        search.typeAndDone("DEF")
        val dialog = waitForDialog()
        assertEquals(string(R.string.vehicle_list_failure), dialog.findViewById<TextView>(R.id.baseDialogMessage).text.toString())
        dialog.findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        waitUntil("the retried search") { plates() == listOf("DEF7G89") }
    }

    @Test
    fun theListRegistersThePushTokenOncePerNewToken() {
        firstPageOf("gestor", "gestor123")
        fun registrations() = server.requests.filter { it.path == "mobile/appToken" }
        // One from the login, one from the list.
        waitUntil("the list's registration") { registrations().size == 2 }
        tab.find<SwipeRefreshLayout>(R.id.swipeRefresh).pull()
        waitUntil("the reloaded list") { loaded() }
        // Puts a new value in the com.google.firebase.messaging preferences, which the next load
        // picks up as a new push token.
        activity.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().putString("token", "new-push-token").commit()
        tab.find<SwipeRefreshLayout>(R.id.swipeRefresh).pull()
        waitUntil("the new token") { server.pushTokens["gestor"] == "new-push-token" }
        // Three in all, so the earlier pull, with the token unchanged, registered nothing.
        assertEquals(3, registrations().size)
    }
}
