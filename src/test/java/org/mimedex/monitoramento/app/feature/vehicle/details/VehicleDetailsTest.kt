/*
 * Drives the vehicle details screen end to end under Robolectric, using the helpers of
 * AppTestBase. openDetails logs in, taps the first vehicle of the list and waits until its
 * location line is filled; each test then clicks views and reads back what the app did. Map
 * results are read from the GoogleMap stub, which keeps markers, circles, camera and map type.
 * Shares are read from the next started activity, and server calls from the requests recorded by
 * server. The timed refresh is driven by advancing the main Looper's clock rather than by real
 * waiting.
 */
package org.mimedex.monitoramento.app.feature.vehicle.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.command.VehicleDetailsCommandFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.VehicleDetailsFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.telemetry.VehicleDetailsTelemetryFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.VehicleFragment
import org.mimedex.monitoramento.app.standin.StandInServer.ExecutedCommand
import org.robolectric.Shadows.shadowOf

/** Vehicle 1 of gestor (ABC1D23, ignition on, 30 km/h at -25.442,-49.29) opened from the vehicle list. */
class VehicleDetailsTest : AppTestBase() {

    /**
     * Compared by value with the marker position and the camera target, so it must match the
     * vehicle's coordinates exactly.
     */
    private val position = LatLng(-25.442, -49.29)
    /**
     * All four address parts are present here, so the whole joined line is expected; the rules
     * test covers blank parts.
     */
    private val address = "Rua das Flores, 120, Centro, Curitiba"

    @Test
    fun detailsShowTheTappedVehiclesDataAndItsMarkerAndTheSheetOpensAndCloses() {
        val details = openDetails()
        val plate = details.find<TextView>(R.id.licensePlateStateTextView)
        assertEquals("ABC1D23", plate.text.toString())
        // backgroundTintList!! makes a missing tint fail the test instead of comparing null.
        assertEquals(ContextCompat.getColor(activity, R.color.teal_700), plate.backgroundTintList!!.defaultColor)

        openSheet(details)
        val info = texts(details.find(R.id.vehicleInfo))
        // The transmission time is not pinned by the test, so it is read from the value that
        // follows its label and reused for the header line.
        val transmission = info[info.indexOf(string(R.string.vehicle_transmission)) + 1]
        // The header joins address, speed and transmission time as "<address> - <speed> <time>".
        assertEquals("$address - 30 km/h $transmission", details.find<TextView>(R.id.locationTextView).text.toString())
        // info alternates label and value in screen order: the four position rows, then the four
        // user rows, which a customer does not see.
        assertEquals(
            listOf(
                string(R.string.vehicle_speed), "30 km/h", string(R.string.vehicle_location), address,
                string(R.string.vehicle_transmission), transmission, string(R.string.vehicle_gps_precision), "Alta",
                string(R.string.costumer), "Transportes Lima", string(R.string.driver), "Diego Alves",
                string(R.string.equipment), "860000000000001", string(R.string.battery_voltage), "12.6-4.1"
            ),
            info
        )

        val map = details.googleMap(R.id.vehicleDetailsMap)
        // Markers come only after the map is handed over and the data arrives, so they are awaited
        // rather than read at once.
        waitUntil("the marker") { map.markers.isNotEmpty() }
        val marker = map.markers.single()
        assertEquals(position, marker.position)
        // The marker's tag carries the vehicle model it was drawn for.
        assertEquals(1, (marker.tag as VehicleListItemModel).id)
        assertEquals(position, map.cameraPosition.target)

        // A second click on the same header closes the sheet. The closed sheet shows the header
        // message and clears the arrow's selected state.
        details.find<View>(R.id.bottomSheetInclude).performClick()
        waitUntil("the sheet closed") { !details.find<View>(R.id.infoContent).isShown }
        assertTrue(details.find<View>(R.id.headerMessage).isShown)
        assertFalse(details.find<View>(R.id.bottomSheetArrowIcon).isSelected)
    }

    @Test
    fun refreshZoomMapTypeAndBackWork() {
        val details = openDetails()
        val map = details.googleMap(R.id.vehicleDetailsMap)
        // Counts only the list reloads for this vehicle; form fields are strings, hence "1".
        fun reloads() = server.requests.count { it.path == "mobile/listaVeiculo" && it.fields["veiculoId"] == "1" }

        val before = reloads()
        details.find<View>(R.id.refreshButton).performClick()
        // A tap on refresh adds exactly one reload.
        waitUntil("the refresh") { reloads() == before + 1 }
        // Advancing the main Looper by 10 seconds fires the timed refresh, which must add exactly
        // one more reload on top of the manual one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil("the timed refresh") { reloads() == before + 2 }

        val zoom = map.cameraPosition.zoom
        details.find<View>(R.id.mapMoreZoomButton).performClick()
        // Each zoom button moves the camera by one level. These exact sums hold only while zoom ±
        // 1 stays within the 2 to 21 that the stub map clamps to.
        assertEquals(zoom + 1, map.cameraPosition.zoom)
        details.find<View>(R.id.mapLessZoomButton).performClick()
        // Two steps out from zoom + 1 land on zoom − 1.
        details.find<View>(R.id.mapLessZoomButton).performClick()
        assertEquals(zoom - 1, map.cameraPosition.zoom)

        details.find<View>(R.id.mapSettingsButton).performClick()
        val types = waitForDialog()
        // The second radio button is the satellite type, and it takes effect only once the
        // dialog's positive button is pressed.
        types.findViewById<View>(R.id.secondMapTypeRadioButton).performClick()
        types.findViewById<View>(R.id.mapTypeDialogPositiveButton).performClick()
        assertEquals(MapTypeEnum.SATELLITE_MAP.mapType, map.mapType)

        details.find<View>(R.id.backButton).performClick()
        // Back leaves the details for the home screen.
        waitForDestination(R.id.homeFragment)
    }

    @Test
    fun shareSendsTheAddressAndTheMapUrlOfThePosition() {
        val details = openDetails()
        details.find<View>(R.id.mapShareButton).performClick()
        // The share starts a chooser, and sharedText unwraps the inner intent it carries.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(string(R.string.select_an_option_to_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The formatted message with plate, address, latitude and longitude is followed directly,
        // with nothing in between, by the maps URL on the same coordinates.
        assertEquals(
            string(R.string.sharing_address, "ABC1D23", address, "-25.442", "-49.29") + "https://maps.google.com/?q=-25.442,-49.29",
            chooser.sharedText()
        )
    }

    @Test
    fun aTemporaryLinkIsGeneratedForTheShownMinutesAndThenSharedAgain() {
        val details = openDetails()
        // Token and vehicle id are the same in every request, so only the field that tells the
        // calls apart is kept.
        fun linkRequests() = server.requests.filter { it.path == "mobile/geraLink" }.map { it.fields - "token" - "veiculoId" }

        details.find<View>(R.id.mapTempLinkButton).performClick()
        // The slider dialog opens at 10 minutes, and accepting it sends that value.
        val slider = waitForDialogWith(string(R.string.temp_link_time, "10"))
        slider.findViewById<View>(R.id.sliderDialogPositiveButton).performClick()
        waitForDialogWith(string(R.string.temp_link_share_message)).findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        // A positive answer to the share question shares the map link at the vehicle's
        // coordinates.
        assertEquals("https://monitoring.example/mapa?q=-25.442,-49.29", shadowOf(activity).nextStartedActivity.sharedText())
        // Waiting for the dialog to go keeps the next waitForDialogWith from matching the old one.
        waitUntil("the dialog closed") { dialog() == null }

        details.find<View>(R.id.mapTempLinkButton).performClick()
        // The second tap skips the slider and goes straight to the share question; the negative
        // answer shares the /link/ address instead.
        waitForDialogWith(string(R.string.temp_link_share_message)).findViewById<View>(R.id.baseDialogNegativeButton).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.sharedText().startsWith("https://monitoring.example/link/"))
        // The trace is: a check, a generate with tempo 10, then on the second tap only a check and
        // no second generate.
        assertEquals(listOf(mapOf("conferencia" to "true"), mapOf("tempo" to "10"), mapOf("conferencia" to "true")), linkRequests())
    }

    @Test
    fun aConfirmedCommandIsExecutedAndItsAnswerOrErrorShown() {
        val details = openDetails()
        openSheet(details)
        val commands = fragment<VehicleDetailsCommandFragment>().find<RecyclerView>(R.id.commandRecyclerView)
        // Each row holds one text; seeing both rows means the command list has loaded.
        waitUntil("the commands") { commands.rowTexts() == listOf(listOf("Bloquear veículo"), listOf("Desbloquear veículo")) }

        // Row 1 is the unlock command, and the confirmation names it and the plate.
        commands.clickItem(1)
        waitForDialogWith(string(R.string.commands_confirmation_message, "Desbloquear veículo", "ABC1D23"))
            .findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        // The answer dialog is built from the command name and the plate.
        waitForDialogWith("Comando Desbloquear veículo enviado para ABC1D23").findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        // Exactly one command reached the server, from the confirmed tap.
        assertEquals(listOf(ExecutedCommand("gestor", 1, 2, 7)), server.executedCommands)

        // The next command call fails on the server. The app reports it through the generic error
        // with the status text "Error (500)".
        server.failNext("mobile/comandoExecuta")
        commands.clickItem(0)
        waitForDialogWith(string(R.string.commands_confirmation_message, "Bloquear veículo", "ABC1D23"))
            .findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        waitForDialogWith(string(R.string.generic_error, "Error (500)"))
        // The failed call adds nothing to the executed commands.
        assertEquals(1, server.executedCommands.size)
    }

    @Test
    fun anEnabledTelemetryIsSwitchedOffAndIgnitionBackOnAfterAsking() {
        val telemetries = openTelemetryTab(openDetails())
        // Each row shows the telemetry name and its state word, in the server's order.
        assertEquals(listOf(listOf("Ignição", "ATIVADO"), listOf("Âncora", "DESATIVADO"), listOf("Velocidade", "DESATIVADO")), telemetries.rowTexts())

        // Tapping an enabled row asks to disable it; confirm answers yes, then closes the server's
        // answer.
        telemetries.clickItem(0)
        confirm(string(R.string.telemetry_disable_message, "Ignição", "ABC1D23"), "Telemetria Ignição desativada")
        assertFalse(server.telemetryEnabled(1, 1))
        // The row text is awaited rather than read at once.
        waitUntil("the row switched off") { telemetries.rowTexts()[0] == listOf("Ignição", "DESATIVADO") }

        // The same row, now disabled, asks to enable instead; the switch back is checked both on
        // the server and in the row.
        telemetries.clickItem(0)
        confirm(string(R.string.telemetry_enable_message, "Ignição", "ABC1D23"), "Telemetria Ignição ativada")
        assertTrue(server.telemetryEnabled(1, 1))
        waitUntil("the row switched on") { telemetries.rowTexts()[0] == listOf("Ignição", "ATIVADO") }
    }

    @Test
    fun speedAndAnchorAreSwitchedOnWithTheSlidersValueAndTheAnchorRadiusIsDrawn() {
        val details = openDetails()
        val telemetries = openTelemetryTab(details)
        // Fields of the latest enable request, read after each switch.
        fun lastEnable() = server.requests.last { it.path == "mobile/addTelemetria" }.fields

        // The speed row asks for a value by slider rather than a yes/no question; slideTo sets 120
        // and accepts.
        telemetries.clickItem(2)
        waitForDialogWith(string(R.string.speed_telemetry_dialog_hint)).slideTo(120f)
        waitForDialogWith("Telemetria Velocidade ativada").findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        // The slider's float value is sent as its string, "120.0".
        assertEquals("120.0", lastEnable()["velocidade"])
        waitUntil("the speed row switched on") { telemetries.rowTexts()[2] == listOf("Velocidade", "ATIVADO") }

        telemetries.clickItem(1)
        val anchor = waitForDialogWith(string(R.string.anchor_telemetry_dialog_hint))
        // Moving the slider draws the anchor circle before anything is confirmed. It is the only
        // circle on the map, centred on the vehicle with a radius of 500 m.
        anchor.findViewById<Slider>(R.id.telemetrySlider).value = 500f
        val circle = details.googleMap(R.id.vehicleDetailsMap).circles.single()
        assertEquals(position to 500.0, circle.center to circle.radius)
        anchor.findViewById<View>(R.id.sliderDialogPositiveButton).performClick()
        waitForDialogWith("Telemetria Âncora ativada")
        // The app sends the radius in hundreds of metres (EnableTelemetryUseCase).
        assertEquals("5.0", lastEnable()["raio"])
        assertTrue(server.telemetryEnabled(1, 2))
        waitUntil("the anchor row switched on") { telemetries.rowTexts()[1] == listOf("Âncora", "ATIVADO") }
    }

    @Test
    fun theTimedRefreshWaitsWhileTheAnchorSliderIsOpenSoTheRadiusStaysDrawn() {
        val details = openDetails()
        val telemetries = openTelemetryTab(details)
        // The loading bar lives in the activity, outside the details fragment.
        val loading = activity.findViewById<View>(R.id.mainProgressBar)
        val clock = shadowOf(Looper.getMainLooper())
        fun reloads() = server.requests.count { it.path == "mobile/listaVeiculo" && it.fields["veiculoId"] == "1" }

        telemetries.clickItem(1)
        val anchor = waitForDialogWith(string(R.string.anchor_telemetry_dialog_hint))
        anchor.findViewById<Slider>(R.id.telemetrySlider).value = 500f
        // The first loads must be done, so that a bar seen later could only come from a refresh.
        waitUntil("the loads done") { !loading.isShown }
        val before = reloads()
        // A refresh shows the loading bar at once, and clears the map when its answer comes.
        clock.idleFor(Duration.ofSeconds(10))
        // No refresh ran while the anchor dialog was open: the bar stays hidden and the circle is
        // still the only one drawn.
        assertFalse(loading.isShown)
        assertEquals(1, details.googleMap(R.id.vehicleDetailsMap).circles.size)

        // Cancelling the slider lets the timer run again, and the next 10 seconds bring exactly
        // one reload.
        anchor.findViewById<View>(R.id.sliderDialogNegativeButton).performClick()
        clock.idleFor(Duration.ofSeconds(10))
        waitUntil("the refresh again") { reloads() == before + 1 }
    }

    @Test
    fun aCustomerSeesNeitherTheUserRowsNorTheTemporaryLinkNorCommands() {
        // The customer login opens the first vehicle of its own list, which has a different plate.
        val details = openDetails("cliente")
        openSheet(details)
        assertEquals("RST3U45", details.find<TextView>(R.id.licensePlateStateTextView).text.toString())
        // A customer gets no user rows and no temporary link button.
        assertFalse(details.find<View>(R.id.userInfoRecyclerView).isShown)
        assertFalse(details.find<View>(R.id.mapTempLinkButton).isShown)
        val tabs = details.find<TabLayout>(R.id.tabLayout)
        // The only tab is telemetry, so the commands tab never exists and no command list is ever
        // requested.
        assertEquals(listOf(string(R.string.telemetry_title)), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(server.requests.none { it.path == "mobile/comandoList" })
    }

    /**
     * Each password is the login followed by "123". A non-empty location line is taken as the sign
     * that the vehicle's data has arrived.
     */
    private fun openDetails(login: String = "gestor"): VehicleDetailsFragment {
        loginAs(login, "${login}123")
        fragment<VehicleFragment>().find<RecyclerView>(R.id.vehicleRecyclerView).clickItem(0)
        waitForDestination(R.id.vehicleDetailsFragment)
        val details = fragment<VehicleDetailsFragment>()
        waitUntil("the vehicle's data") { details.find<TextView>(R.id.locationTextView).text.isNotEmpty() }
        return details
    }

    /**
     * The header toggles the sheet, so calling this on an open sheet would close it and fail the
     * wait.
     */
    private fun openSheet(details: VehicleDetailsFragment) {
        details.find<View>(R.id.bottomSheetInclude).performClick()
        waitUntil("the sheet open") { details.find<View>(R.id.infoContent).isShown }
        assertTrue(details.find<View>(R.id.bottomSheetArrowIcon).isSelected)
    }

    /**
     * For a manager, tab 1 is telemetry, after commands. A customer has a single tab, so
     * getTabAt(1)!! would fail there. idle() lets the tab switch run before the fragment is looked
     * up, and three rows mean the list has loaded.
     */
    private fun openTelemetryTab(details: VehicleDetailsFragment): RecyclerView {
        openSheet(details)
        details.find<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        val list = fragment<VehicleDetailsTelemetryFragment>().find<RecyclerView>(R.id.telemetryRecyclerView)
        waitUntil("the telemetries") { list.childCount == 3 }
        return list
    }

    private fun waitForDialogWith(text: String): View {
        // Matches when any text of the current dialog contains the given text. With no dialog, or
        // a dialog with no view, the list is empty and the wait goes on.
        waitUntil("a dialog with \"$text\"") { dialog()?.view?.let(::texts).orEmpty().any { text in it } }
        // The dialog found by the wait is read again here, so it must still be showing.
        return dialog()!!.requireView()
    }

    /** Answers yes to the question, then closes the answer. */
    private fun confirm(question: String, answer: String) {
        waitForDialogWith(question).findViewById<View>(R.id.baseDialogPositiveButton).performClick()
        waitForDialogWith(answer).findViewById<View>(R.id.baseDialogPositiveButton).performClick()
    }

    /**
     * Sets the slider and accepts it in one step.
     */
    private fun View.slideTo(value: Float) {
        findViewById<Slider>(R.id.telemetrySlider).value = value
        findViewById<View>(R.id.sliderDialogPositiveButton).performClick()
    }

    /**
     * The chooser holds the shared intent in EXTRA_INTENT; if either part is missing, !! fails the
     * test.
     */
    private fun Intent.sharedText(): String =
        getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
}
