/*
 * Exercises the history tab and the history details screen from end to end, against the server's
 * data for gestor. openHistoryTab starts the app with a stored session and waits for the first
 * page of vehicles. The tests then work through the list, the details map and its three pager
 * tabs. tabRows switches the details pager and waits until that tab's list is shown with rows;
 * pickDate sets and confirms whichever date picker is showing. Map checks tell the two non-flat
 * markers, the route's start and end pins told apart by a sampled pixel, from the flat arrow
 * markers placed on each later route point.
 */
package org.mimedex.monitoramento.app.feature.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.HistoryDetailsFragment
import org.mimedex.monitoramento.app.feature.history.presentation.history.HistoryFragment
import org.mimedex.monitoramento.app.feature.history.presentation.history.HistoryViewModel
import org.mimedex.monitoramento.app.feature.history.presentation.history.adapter.HistoryVehicleListAdapter
import org.robolectric.shadows.ShadowDialog

/** Colours of the stand-in's route start and end pictures. */
private const val START_PIN = 0xFF2E7D32.toInt()
/**
 * Each pin is identified by comparing the pixel at (40, 20) of its icon with these values.
 */
private const val END_PIN = 0xFFC62828.toInt()

class HistoryTest : AppTestBase() {

    // The dd/MM/yyyy pattern matches the dates the app sends and shows, so today and yesterday
    // compare directly with request fields and row texts.
    private val day = SimpleDateFormat("dd/MM/yyyy")
    private val today = day.format(Date())
    // Worked out through Calendar, so month and year boundaries hold: on the 1st, yesterday is the
    // previous month's last day.
    private val yesterday = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)

    /** Vehicle 1's positions today, as the stand-in's data gives them. */
    private val todaysRoute = listOf(
        LatLng(-25.4284, -49.2733), LatLng(-25.431, -49.276), LatLng(-25.435, -49.28),
        LatLng(-25.439, -49.285), LatLng(-25.439, -49.285), LatLng(-25.442, -49.29)
    )

    @Test
    fun theHistoryTabListsTheVehiclesWithTheirSummaryAndATapOpensTheVehiclesHistory() {
        val list = openHistoryTab()
        val captions = fragment<HistoryFragment>().find<RecyclerView>(R.id.historyCaptionsRecyclerVie)
        assertEquals(
            listOf("Velocidade máxima", "Velocidade média", "Ignição ligada", "Motor ocioso", "Distância percorrida"),
            captions.rowTexts().flatten()
        )
        // Row texts in view order: plate, a time beginning with today's date, the vehicle
        // description, then the five summary values.
        val (first, second) = list.rowTexts()
        assertEquals(listOf("ABC1D23", "Hatch 1.0, Branco, Auren"), listOf(first[0], first[2]))
        assertTrue(first[1].startsWith(today))
        assertEquals(listOf("48.00 km/h", "37.67 km/h", "00:20:00", "00:10:00", "2.27 km"), first.drop(3))
        // The second vehicle has no summary, so its row holds only three texts.
        assertEquals(listOf("ABC4E56", "Picape, Prata, Bravik"), second)
        // The first row's holder, recycled for the second vehicle, which has no summary, shows none.
        val recycled = list.findViewHolderForAdapterPosition(0)!!
        (list.adapter as HistoryVehicleListAdapter).onBindViewHolder(recycled, 1)
        // Rebinding holder 0 to position 1 must drop the first vehicle's summary texts; binding it
        // back to 0 afterwards restores the row as it was displayed.
        assertEquals(second, texts(recycled.itemView))
        (list.adapter as HistoryVehicleListAdapter).onBindViewHolder(recycled, 0)

        // A refreshed list arrives and the user taps a vehicle at once: the list is committed after
        // the tab's view is gone.
        val history = fragment<HistoryFragment>()
        history.find<SwipeRefreshLayout>(R.id.swipeRefresh).pull()
        // The observer taps the first row as soon as the refresh succeeds, inside the same
        // callback.
        history.getViewModel<HistoryViewModel>().vehicleListLiveData.observe(history.viewLifecycleOwner) {
            if (it.state != ViewState.State.SUCCESS) return@observe
            list.getChildAt(0).performClick()
            // Running pending transactions here makes navigation remove the tab's view before the
            // refreshed list is committed.
            navHost.childFragmentManager.executePendingTransactions()
        }
        waitForDestination(R.id.historyDetailsFragment)
        // The last idle lets the delayed list commit run with the view gone; the test passes as
        // long as nothing throws.
        idle()
    }

    @Test
    fun scrollingDownLoadsTheNextPageASearchFiltersByPlateAndARefreshKeepsIt() {
        val list = openHistoryTab()
        val history = fragment<HistoryFragment>()
        val notFound = history.find<TextView>(R.id.vehicleNotFoundTextView)
        // The first page holds ten vehicles; showing the tenth asks for the next one.
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToPosition(9)
        waitUntil("the next page") { list.adapter!!.itemCount == 11 }
        // The offset equals the count already loaded.
        assertEquals("10", server.requests.last { it.path == "mobile/listaVeiculo" }.fields["offset"])

        history.find<EditText>(R.id.vehicleSearchEditText).typeAndDone("ZZZ")
        // A plate with no match empties the list and shows the not-found text.
        waitUntil("the not-found text") { list.adapter!!.itemCount == 0 && notFound.shown() }
        history.find<EditText>(R.id.vehicleSearchEditText).typeAndDone("DEF")
        waitUntil("the filtered list") { list.rowTexts() == listOf(listOf("DEF7G89", "SUV 4x4, Preto, Celmar")) }
        assertFalse(notFound.shown())
        // The search reaches the server as placa rather than filtering locally.
        assertEquals("DEF", server.requests.last { it.path == "mobile/listaVeiculo" }.fields["placa"])

        history.find<SwipeRefreshLayout>(R.id.swipeRefresh).pull()
        // The refresh repeats the request with the same placa, so the filter survives it.
        waitUntil("the refresh") { server.requests.count { it.fields["placa"] == "DEF" } == 2 }
    }

    @Test
    fun detailsShowTodaysSummaryRouteAndStopsAndDrawTheRouteOnTheMap() {
        openHistoryTab().clickItem(0)
        waitForDestination(R.id.historyDetailsFragment)
        val details = fragment<HistoryDetailsFragment>()
        val map = details.googleMap(R.id.historyMap)
        // The start and end pins, the two non-flat markers, signal that the route has been drawn.
        waitUntil("the route on the map") { map.polylines.isNotEmpty() && map.markers.count { !it.isFlat } == 2 }

        val request = server.requests.last { it.path == "mobile/trajeto" }.fields
        // With no chosen date the request covers today from 00:00 to 23:59, each glued to the
        // date.
        assertEquals(listOf("1", today + "00:00", today + "23:59"), listOf(request["veiculoId"], request["dataInicio"], request["dataFim"]))
        assertEquals(string(R.string.history_title), details.find<TextView>(R.id.screenTitle).text.toString())
        val plate = details.find<TextView>(R.id.licensePlateStateTextView)
        assertEquals("ABC1D23", plate.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.teal_700), plate.backgroundTintList!!.defaultColor)
        val tabs = details.find<TabLayout>(R.id.historyDetailsTabLayout)
        assertEquals(listOf("Resumo", "Rota", "Paradas"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitUntil("today's summary") {
            texts(details.find(R.id.viewPager)).containsAll(listOf(today, "00:20:00", "00:10:00", "2.27 km", "48.00 km/h", "37.67 km/h"))
        }
        tabRows(details, 1, R.id.historyDetailsRouteRecyclerView)
        // Six route rows, one per point of todaysRoute.
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.historyDetailsRouteRecyclerView).adapter!!.itemCount)
        // The single stop row includes its address.
        assertTrue("Rua Chile, 40" in tabRows(details, 2, R.id.historyDetailsStopsRecyclerView).single())

        assertEquals(todaysRoute, map.polylines.single().points)
        // The start pin sits on the first point and the end pin on the last, keyed by the sampled
        // colour.
        assertEquals(
            mapOf(START_PIN to todaysRoute.first(), END_PIN to todaysRoute.last()),
            map.markers.filter { !it.isFlat }.associate { it.icon!!.bitmap.getPixel(40, 20) to it.position }
        )
        val arrows = map.markers.filter { it.isFlat }
        // There is one arrow per point after the first, all hidden until a row is tapped.
        assertEquals(todaysRoute.drop(1), arrows.map { it.position })
        assertTrue(arrows.none { it.isVisible })
        // The camera zooms in past 12 and centres inside the route's bounding box.
        assertTrue(map.cameraPosition.zoom > 12 && isInside(map.cameraPosition.target, todaysRoute))
    }

    @Test
    fun aChosenDayOrPeriodIsAskedForAndShown() {
        openHistoryTab().clickItem(0)
        waitForDestination(R.id.historyDetailsFragment)
        val details = fragment<HistoryDetailsFragment>()
        val map = details.googleMap(R.id.historyMap)

        details.find<View>(R.id.calendarButton).performClick()
        // The negative button leads to a single date, while the positive button, used below, leads
        // to two dates for a period.
        waitForDialog().findViewById<View>(R.id.baseDialogNegativeButton).performClick()
        pickDate(yesterday)
        // Yesterday's data has three points.
        waitUntil("yesterday's route") { map.polylines.singleOrNull()?.points?.size == 3 }
        val dayRequest = server.requests.last { it.path == "mobile/trajeto" }.fields
        assertEquals(yesterday + "00:00" to yesterday + "23:59", dayRequest["dataInicio"] to dayRequest["dataFim"])

        // The second text of the first summary row shows the period; a single day shows just its
        // date.
        waitUntil("yesterday as the period") { tabRows(details, 0, R.id.historySummaryInfoRecyclerView)[0][1] == yesterday }
        details.find<RecyclerView>(R.id.historySummaryInfoRecyclerView).clickItem(0)
        waitForDialog().findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        // The period's start date, then its end date.
        pickDate(yesterday)
        pickDate(today)
        // Nine points, matching yesterday's three plus today's six.
        waitUntil("the period's route") { map.polylines.singleOrNull()?.points?.size == 9 }
        val periodRequest = server.requests.last { it.path == "mobile/trajeto" }.fields
        assertEquals(yesterday + "00:00" to today + "23:59", periodRequest["dataInicio"] to periodRequest["dataFim"])
        waitUntil("the period") { tabRows(details, 0, R.id.historySummaryInfoRecyclerView)[0][1] == "$yesterday - $today" }
    }

    @Test
    fun tappingARouteOrStopRowShowsTheVehicleThereWithItsArrow() {
        openHistoryTab().clickItem(0)
        waitForDestination(R.id.historyDetailsFragment)
        val details = fragment<HistoryDetailsFragment>()
        val map = details.googleMap(R.id.historyMap)
        waitUntil("the route on the map") { map.markers.count { !it.isFlat } == 2 }
        // Vehicle markers are the non-flat ones after the two pins, so drop(2) relies on the pins
        // being added first.
        fun vehicleMarkers() = map.markers.filter { !it.isFlat }.drop(2)
        fun visibleArrows() = map.markers.filter { it.isFlat && it.isVisible }.map { it.position }

        tabRows(details, 1, R.id.historyDetailsRouteRecyclerView)
        details.find<RecyclerView>(R.id.historyDetailsRouteRecyclerView).clickItem(2)
        waitUntil("the vehicle marker") { vehicleMarkers().size == 1 }
        assertEquals(todaysRoute[2], vehicleMarkers().single().position)
        assertEquals(todaysRoute[2], map.cameraPosition.target)
        // A tapped row centres the camera on its point at zoom 18.
        assertEquals(18f, map.cameraPosition.zoom)
        // Only the tapped point's arrow becomes visible.
        assertEquals(listOf(todaysRoute[2]), visibleArrows())
        val image = server.requests.last { it.path == "mobile/imagem" }.fields
        // The marker image is requested by plate and ignition, with an empty posicao for a route
        // point.
        assertEquals(listOf("ABC1D23", "LIGADA", ""), listOf(image["placa"], image["ignicao"], image["posicao"]))

        tabRows(details, 2, R.id.historyDetailsStopsRecyclerView)
        details.find<RecyclerView>(R.id.historyDetailsStopsRecyclerView).clickItem(0)
        // A stop asks for its image with posicao PARADA.
        waitUntil("the stop's marker") { server.requests.any { it.fields["posicao"] == "PARADA" } && vehicleMarkers().size == 1 }
        // The stop lies on route index 4, which has the same coordinates as index 3.
        assertEquals(todaysRoute[4], vehicleMarkers().single().position)
        assertEquals(todaysRoute[4], map.cameraPosition.target)
        assertEquals(listOf(todaysRoute[4]), visibleArrows())
    }

    @Test
    fun aFailedRequestShowsADialogWhoseButtonReturnsToTheList() {
        val list = openHistoryTab()
        // Only the next route request fails.
        server.failNext("mobile/trajeto")
        list.clickItem(0)
        waitForDestination(R.id.historyDetailsFragment)
        waitForDialog().findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        // Confirming the error dialog leaves the details and returns home.
        waitForDestination(R.id.homeFragment)
    }

    /** Opens the app with gestor's session, opens the history tab and waits for its first page of vehicles. */
    private fun openHistoryTab(): RecyclerView {
        // The session is stored before launch, so the app opens on home without logging in.
        storeSession(server.tokenFor("gestor"))
        launch()
        waitForDestination(R.id.homeFragment)
        selectTab(R.id.historyBottomNav)
        idle()
        val list = fragment<HistoryFragment>().find<RecyclerView>(R.id.vehicleRecyclerView)
        waitUntil("the vehicles") { list.childCount > 0 }
        return list
    }

    /** Selects the tab at [position] and returns the rows its list shows once it has some. */
    private fun tabRows(details: HistoryDetailsFragment, position: Int, listId: Int): List<List<String>> {
        details.find<ViewPager2>(R.id.viewPager).currentItem = position
        // A list that is missing, not shown or empty counts as zero rows; the elvis binds before
        // the comparison.
        waitUntil("the rows of tab $position") { activity.findViewById<RecyclerView>(listId)?.takeIf { it.isShown }?.childCount ?: 0 > 0 }
        return activity.findViewById<RecyclerView>(listId).rowTexts()
    }

    /** Picks [date] (dd/MM/yyyy) in the date picker that opened last. */
    private fun pickDate(date: String) {
        // Waits for a picker that is actually showing, so a closed earlier one is not reused.
        waitUntil("a date picker") { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val (d, m, y) = date.split("/").map { it.toInt() }
        // DatePickerDialog months start at zero: 03/02/2024 gives updateDate(2024, 1, 3).
        picker.updateDate(y, m - 1, d)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    // A bounding-box check on the route's min and max latitude and longitude, not a test against
    // the route's shape.
    private fun isInside(point: LatLng, route: List<LatLng>) =
        point.latitude in route.minOf { it.latitude }..route.maxOf { it.latitude } &&
            point.longitude in route.minOf { it.longitude }..route.maxOf { it.longitude }

}
