/*
 * Checks the map tab: one marker per vehicle at its last position, the map type saved in local
 * storage, a refetch once a minute, marker taps and the option buttons. The main looper is
 * advanced in 60-second steps to trigger the periodic fetch. mapFetches counts only requests with
 * limit 1000, the map's fetch of every vehicle at once. noRequestRunning asks the app's
 * OkHttpClient, taken from Koin, whether any call is still in flight.
 */
package org.mimedex.monitoramento.app.feature.map

import android.os.Looper
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.data.local.CommonLocalDataSource
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.feature.map.presentation.MapFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.VehicleDetailsFragmentArgs
import org.robolectric.Shadows.shadowOf

class MapTest : AppTestBase() {

    private fun openMapTab(): GoogleMap {
        activity.findViewById<View>(R.id.mapBottomNav).performClick()
        idle()
        return fragment<MapFragment>().googleMap(R.id.vehicleGeneralMap)
    }

    /** The map tab's fetches: all of the user's vehicles at once. */
    private fun mapFetches() = server.requests.count { it.path == "mobile/listaVeiculo" && it.fields["limit"] == "1000" }

    /**
     * Zero running calls on the client's dispatcher means no fetch is still under way.
     */
    private fun noRequestRunning() = GlobalContext.get().get<OkHttpClient>().dispatcher.runningCallsCount() == 0

    /**
     * The model's last position as a LatLng, for comparison with marker positions.
     */
    private fun VehicleListItemModel.at() = LatLng(lastPosition.latitude, lastPosition.longitude)

    @Test
    fun theMapShowsEachVehicleAtItsLastPositionInTheSavedTypeAndFetchesEveryMinute() {
        // Saved in the menu in an earlier session.
        runBlocking { GlobalContext.get().get<CommonLocalDataSource>().saveDefaultMapType(MapTypeEnum.SATELLITE_MAP).collect() }
        loginAs("gestor", "gestor123")
        val map = openMapTab()
        waitUntil("a marker per vehicle") { map.markers.size == 11 }
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        // Each marker's tag carries its vehicle model.
        val vehicles = map.markers.map { it.tag as VehicleListItemModel }
        assertEquals((1..11).toList(), vehicles.map { it.id }.sorted())
        // Each marker sits at its own vehicle's last position.
        assertEquals(vehicles.map { it.at() }, map.markers.map { it.position })

        val fetches = mapFetches()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        waitUntil("the next minute's fetch") { mapFetches() == fetches + 1 }
        // Paused and resumed, the tab still fetches once a minute.
        pauseAndResume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // Waiting for no running call lets any extra fetch finish first, so a duplicated timer
        // after resume would show in the exact count below.
        waitUntil("the following minute's fetch") { mapFetches() >= fetches + 2 && noRequestRunning() }
        assertEquals(fetches + 2, mapFetches())
    }

    @Test
    fun tappingAMarkerOpensThatVehiclesDetails() {
        loginAs("gestor", "gestor123")
        val map = openMapTab()
        waitUntil("the markers") { map.markers.size == 11 }
        val marker = map.markers.single { it.title == "DEF7G89" }
        map.onMarkerClickListener!!.onMarkerClick(marker)
        waitForDestination(R.id.vehicleDetailsFragment)
        val args = VehicleDetailsFragmentArgs.fromBundle(navHost.navController.currentBackStackEntry!!.arguments!!)
        assertEquals(3, args.vehicleData.id)
        // Vehicle 3 opens with isCostumer false and both permission flags true.
        assertEquals(listOf(false, true, true), listOf(args.isCostumer, args.hasTempLinkPermission, args.hasCommandPermission))
    }

    @Test
    fun theOptionButtonsSetTheTypeAndZoomAndAFailedFetchCanBeRetried() {
        loginAs("gestor", "gestor123")
        val map = openMapTab()
        val tab = fragment<MapFragment>()
        tab.find<View>(R.id.mapSettingsButton).performClick()
        waitUntil("the map style dialog") { dialog()?.view != null }
        dialog()!!.requireView().run {
            findViewById<View>(R.id.thirdMapTypeRadioButton).performClick()
            findViewById<View>(R.id.mapTypeDialogPositiveButton).performClick()
        }
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)

        waitUntil("the markers") { map.markers.size == 11 }
        val zoom = map.cameraPosition.zoom
        tab.find<View>(R.id.mapMoreZoomButton).performClick()
        // Each zoom button moves the zoom by exactly one level.
        assertEquals(zoom + 1, map.cameraPosition.zoom)
        tab.find<View>(R.id.mapLessZoomButton).performClick()
        tab.find<View>(R.id.mapLessZoomButton).performClick()
        assertEquals(zoom - 1, map.cameraPosition.zoom)

        server.failNext("mobile/listaVeiculo")
        // The 60-second tick triggers the failing fetch, whose error dialog offers a retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val retry = waitForDialog().findViewById<View>(R.id.baseDialogPositiveButton)
        val fetches = mapFetches()
        retry.performClick()
        // The retry makes exactly one new fetch.
        waitUntil("the retried fetch") { mapFetches() == fetches + 1 }
    }
}

/** The map tab's GoogleMap, as the maps stand-in hands it out. */
