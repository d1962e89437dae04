/*
 * Checks that home's bottom navigation shows exactly one tab child at a time, sets the toolbar
 * title and highlights one icon and label in white. The tab must survive coming back from vehicle
 * details and recreation of the activity. assertTab reads which of home's child fragments are not
 * hidden, plus home's own icons and labels. own searches only home's direct children, so same-id
 * views inside a tab never match.
 */
package org.mimedex.monitoramento.app.feature.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.history.presentation.history.HistoryFragment
import org.mimedex.monitoramento.app.feature.home.presentation.HomeFragment
import org.mimedex.monitoramento.app.feature.map.presentation.MapFragment
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.VehicleFragment

class HomeTest : AppTestBase() {

    /**
     * Both lists follow the bottom bar's order of vehicle, map, history, menu, which is what index
     * counts.
     */
    private val icons = listOf(R.id.vehicleIcon, R.id.mapIcon, R.id.historyIcon, R.id.menuIcon)
    private val labels = listOf(R.id.vehicleTextView, R.id.mapTextView, R.id.historyTextView, R.id.menuTextView)

    /** Only [tab]'s child is shown, the toolbar has [title] (null: none) and only the [index]th item is white. */
    private fun assertTab(tab: Class<out Fragment>, title: String?, index: Int) {
        val home = fragment<HomeFragment>()
        // Hidden tabs stay in the manager, so the shown tab is found by filtering them out, and
        // exactly one class must remain.
        assertEquals(listOf(tab), home.childFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass })
        val titleView = home.find<TextView>(R.id.screenTitle)
        // An invisible title reads as null, which is what the vehicle tab expects.
        assertEquals(title, titleView.text.toString().takeIf { titleView.isVisible })
        val white = activity.getColor(R.color.white)
        // An icon counts as highlighted when its tint's default colour is white; a null tint
        // counts as not white.
        icons.forEachIndexed { i, id -> assertEquals(i == index, (home.own(id) as ImageView).imageTintList?.defaultColor == white) }
        labels.forEachIndexed { i, id -> assertEquals(i == index, (home.own(id) as TextView).currentTextColor == white) }
    }

    /** Home's own view [id], not a tab's: the vehicle rows have a mapIcon too. */
    private fun HomeFragment.own(id: Int): View = (requireView() as ViewGroup).children.first { it.id == id }

    @Test
    fun theBottomNavigationShowsOneTabWithItsTitleAndHighlight() {
        loginAs("gestor", "gestor123")
        selectTab(R.id.mapBottomNav)
        assertTab(MapFragment::class.java, "Mapa", 1)
        selectTab(R.id.historyBottomNav)
        assertTab(HistoryFragment::class.java, "Histórico", 2)
        selectTab(R.id.menuBottomNav)
        assertTab(MenuFragment::class.java, "Menu", 3)
        selectTab(R.id.vehicleBottomNav)
        assertTab(VehicleFragment::class.java, null, 0)
    }

    @Test
    fun comingBackFromDetailsOrARotationKeepsTheTabThatWasShowing() {
        loginAs("gestor", "gestor123")
        selectTab(R.id.mapBottomNav)
        val map = fragment<MapFragment>().googleMap(R.id.vehicleGeneralMap)
        waitUntil("the markers") { map.markers.isNotEmpty() }
        // Calls the map's marker listener the way a tap would.
        map.onMarkerClickListener!!.onMarkerClick(map.markers.first())
        waitForDestination(R.id.vehicleDetailsFragment)
        activity.onBackPressed()
        waitForDestination(R.id.homeFragment)
        idle()
        assertTab(MapFragment::class.java, "Mapa", 1)
        // After recreation the map tab must still be the one shown, with its title and highlight.
        recreate()
        assertTab(MapFragment::class.java, "Mapa", 1)
        selectTab(R.id.historyBottomNav)
        assertTab(HistoryFragment::class.java, "Histórico", 2)
    }
}
