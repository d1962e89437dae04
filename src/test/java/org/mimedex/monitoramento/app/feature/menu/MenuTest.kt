/*
 * Drives the menu tab as a logged-in user: its header and rows, the default-map dialog and the
 * about sub-list. The map test writes a type straight into the local data source and reads it back
 * the same way. It then follows the choice into the vehicle details map, the history details map
 * and, after a relaunch, the map tab. The about list replaces the main list in place, and its rows
 * open the browser or switch back.
 */
package org.mimedex.monitoramento.app.feature.menu

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.mimedex.monitoramento.app.BuildConfig
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.data.local.CommonLocalDataSource
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.HistoryDetailsFragment
import org.mimedex.monitoramento.app.feature.history.presentation.history.HistoryFragment
import org.mimedex.monitoramento.app.feature.map.presentation.MapFragment
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuFragment
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuViewModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.VehicleDetailsFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.VehicleFragment
import org.robolectric.Shadows.shadowOf

class MenuTest : MenuTabTestBase() {

    /**
     * Main list rows run change password, default map, about, logout, so index 1 opens the map
     * dialog and index 2 the about list.
     */
    private val MenuFragment.mainList get() = find<RecyclerView>(R.id.menuRecyclerView)
    private val MenuFragment.aboutList get() = find<RecyclerView>(R.id.aboutRecyclerView)

    private fun openMapTypeDialog(menu: MenuFragment): View {
        menu.mainList.clickItem(1)
        return waitForDialog()
    }

    /**
     * Resolved from Koin's global container on each call, the same container the app resolves
     * from.
     */
    private fun dataSource() = GlobalContext.get().get<CommonLocalDataSource>()

    /**
     * The save is a flow; collecting it inside runBlocking runs the save to its end before the
     * test goes on.
     */
    private fun saveMapType(type: MapTypeEnum) = runBlocking { dataSource().saveDefaultMapType(type).collect() }

    /**
     * Keeps the last value the flow emits; null means it emitted nothing.
     */
    private fun savedMapType(): MapTypeEnum? = runBlocking {
        var saved: MapTypeEnum? = null
        dataSource().getDefaultMapType().collect { saved = it }
        saved
    }

    @Test
    fun theMenuShowsTheUsersNameItsOptionsAndTheAppVersion() {
        val menu = openMenu("cliente", "cliente123")
        waitUntil("the user's name") { menu.find<TextView>(R.id.userNameTextView).text.isNotEmpty() }
        assertEquals("Ana Souza", menu.find<TextView>(R.id.userNameTextView).text.toString())
        val logo = menu.find<ImageView>(R.id.profileImageView).drawable
        // The shadow records which resource the drawable came from, so the logo is checked by id
        // rather than by pixels.
        assertEquals(R.drawable.ic_launcher_foreground, shadowOf(logo).createdFromResId)
        assertEquals(
            listOf(R.string.change_password_title, R.string.default_map, R.string.about, R.string.logout).map { listOf(string(it)) },
            menu.mainList.rowTexts()
        )
        // The version line is the app_version string formatted with the build's version name.
        assertEquals(string(R.string.app_version, BuildConfig.VERSION_NAME), menu.find<TextView>(R.id.versionTextView).text.toString())
    }

    @Test
    fun theDefaultMapDialogShowsTheSavedTypeAndTheChoiceReachesEveryMap() {
        // Saved before the menu opens, so the view model must load it on start.
        saveMapType(MapTypeEnum.SATELLITE_MAP)
        val menu = openMenu("gestor", "gestor123")
        waitUntil("the menu to read the saved type") { menu.getViewModel<MenuViewModel>().mapType == MapTypeEnum.SATELLITE_MAP }
        val dialog = openMapTypeDialog(menu)
        // With satellite saved, the second radio button starts checked; the third stands for
        // satellite with streets, as the saved value below confirms.
        assertTrue(dialog.findViewById<RadioButton>(R.id.secondMapTypeRadioButton).isChecked)
        dialog.findViewById<RadioButton>(R.id.thirdMapTypeRadioButton).isChecked = true
        dialog.findViewById<TextView>(R.id.mapTypeDialogPositiveButton).performClick()
        // The stored value, not the radio button, proves the choice reached storage.
        waitUntil("the choice saved") { savedMapType() == MapTypeEnum.SATELLITE_MAP_WITH_STREETS }
        val streets = MapTypeEnum.SATELLITE_MAP_WITH_STREETS.mapType

        selectTab(R.id.vehicleBottomNav)
        fragment<VehicleFragment>().find<RecyclerView>(R.id.vehicleRecyclerView).clickItem(0)
        waitForDestination(R.id.vehicleDetailsFragment)
        val detailsMap = fragment<VehicleDetailsFragment>().googleMap(R.id.vehicleDetailsMap)
        waitUntil("the details map in the chosen type") { detailsMap.mapType == streets }
        activity.onBackPressed()
        waitForDestination(R.id.homeFragment)
        selectTab(R.id.historyBottomNav)
        fragment<HistoryFragment>().find<RecyclerView>(R.id.vehicleRecyclerView).clickItem(0)
        waitForDestination(R.id.historyDetailsFragment)
        val historyMap = fragment<HistoryDetailsFragment>().googleMap(R.id.historyMap)
        waitUntil("the history map in the chosen type") { historyMap.mapType == streets }

        // After a fresh launch the map tab must also start in the saved type, not only screens
        // opened after the change.
        launch()
        waitForDestination(R.id.homeFragment)
        selectTab(R.id.mapBottomNav)
        val mapTab = fragment<MapFragment>().googleMap(R.id.vehicleGeneralMap)
        waitUntil("the map tab in the chosen type") { mapTab.mapType == streets }
    }

    @Test
    fun aboutListsTheUsersLinksOpensThemInTheBrowserAndBackReturns() {
        val menu = openMenu("cliente", "cliente123")
        menu.mainList.clickItem(2)
        // Checked right after the click with no wait, so the swap between lists happens at once.
        assertFalse(menu.mainList.shown())
        assertTrue(menu.aboutList.shown())
        waitUntil("the about list") { menu.aboutList.childCount == 3 }
        assertEquals(
            listOf(R.string.user_terms, R.string.privacy_policy, R.string.back).map { listOf(string(it)) },
            menu.aboutList.rowTexts()
        )

        menu.aboutList.clickItem(1)
        // Row 1 is the privacy policy; its click starts a view intent on the policy address, which
        // the shadow activity keeps as the next started activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://monitoring.example/politica"), opened.data)

        menu.aboutList.clickItem(2)
        assertTrue(menu.mainList.shown())
        assertFalse(menu.aboutList.shown())
    }
}
