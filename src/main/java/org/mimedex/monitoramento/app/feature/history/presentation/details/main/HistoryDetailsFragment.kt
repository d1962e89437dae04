/*
 * Shows a vehicle's route history on a Google map above a tabbed pager, and lets the user refetch
 * the history for one day or for a start and end date. setupView hands the navigation arguments to
 * the shared view model, wires the controls and requests the map asynchronously; onMapReady then
 * stores the map, and every later map call goes through a safe call that is skipped while the map
 * is still null. handleObserver reacts to the view model's live data. A route list clears the map
 * and draws start and end markers, a polyline and hidden arrow markers keyed by date. A vehicle
 * location update replaces the vehicle marker and reveals the arrow for its date. The fields map,
 * vehiclePositionMarker, markerAtual and markerArrowList hold the map state that these callbacks
 * share. Marker images are fetched with Glide, and a local drawable is used when building the
 * fetched icon throws.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.extensions.formatDatePickerInput
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.popBackStack
import org.mimedex.monitoramento.app.common.extensions.setBackgroundTint
import org.mimedex.monitoramento.app.common.extensions.setDrawableIcon
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.extensions.showMapTypeDialog
import org.mimedex.monitoramento.app.common.utils.adapter.ViewPagerAdapter
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentHistoryDetailsBinding
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.model.HistoryDetailsViewPager

/**
 * Zoom level used whenever the camera is centred on a single point, either the device location or
 * a vehicle marker.
 */
private const val DEFAULT_MAP_ZOOM = 18.0f

/**
 * Registered as its own map callback in configureMap; the view model comes from Koin's
 * sharedViewModel, so it is scoped to the activity and shared with the fragments shown in the
 * pager.
 */
class HistoryDetailsFragment : BaseFragment(R.layout.fragment_history_details),
    OnMapReadyCallback {

    /**
     * The lambda calls requireView, so the binding can only be read while the fragment's view
     * exists; otherwise requireView throws.
     */
    private val binding: FragmentHistoryDetailsBinding by FragmentBindingProperty { fragment: Fragment ->
        fragment.requireView().bind(FragmentHistoryDetailsBinding::class.java)
    }
    private val args: HistoryDetailsFragmentArgs by navArgs()
    private val sharedViewModel: HistoryDetailsViewModel by sharedViewModel()

    /**
     * Captured once when the fragment is created: it supplies the first date the picker opens on,
     * and its timeInMillis is the latest date the picker allows.
     */
    private val calendar = Calendar.getInstance()
    /**
     * year, month and day hold the last picked date so the next picker reopens on it; month is
     * zero-based like Calendar.MONTH, for example 0 for January.
     */
    private var year = calendar.get(Calendar.YEAR)
    private var month = calendar.get(Calendar.MONTH)
    private var day = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * Null until onMapReady runs; every use goes through ?. so map work requested earlier is
     * silently dropped.
     */
    private var map: GoogleMap? = null

    /**
     * The one vehicle marker on screen, removed before each replacement so that updates do not
     * stack markers.
     */
    private var vehiclePositionMarker: Marker? = null
    /**
     * The arrow marker currently made visible; at most one arrow is shown at a time, and each new
     * one hides the previous.
     */
    private var markerAtual: Marker? = null

    /**
     * Arrow markers keyed by the date of the position they point to; a duplicate date overwrites
     * the earlier entry, so only the later arrow can be revealed.
     */
    private val markerArrowList = HashMap<String,Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun setupView() {
        // Runs before any listener is wired, so the view model already holds the navigation
        // arguments when the observers and tabs start reading it.
        sharedViewModel.prepareDataForView(args)

        fixMapScrolling()
        handleToolbar()
        configureMap()
        handleMapType()
        handleMapZoom()
        handleLicensePlate()
        configureViewPager()

        binding.apply {
            // The current-location button is made visible here, but it only gets a click listener
            // in handleMyLocation, and only when a location permission is granted.
            mapOptionsInclude.mapShareButton.visibility = View.GONE
            mapOptionsInclude.currentLocationButton.visibility = View.VISIBLE
            calendarButton.setOnClickListener {
                openDateSelectionOptions()
            }
        }
    }

    private fun handleToolbar() {
        binding.toolbar.apply {
            screenTitle.text = getString(R.string.history_title)
            backButton.setOnClickListener {
                popBackStack()
            }
        }
    }

    /**
     * The positive button leads to a two-step period selection and the negative button to a single
     * day; the dialog can be dismissed without choosing either.
     */
    private fun openDateSelectionOptions() {
        showBaseDialog(
            title = getString(R.string.history_date_selection_title),
            message = getString(R.string.history_date_selection_message),
            positiveButtonText = getString(R.string.history_date_selection_time_period),
            negativeButtonText = getString(R.string.history_date_selection_day),
            positiveAction = {
                selectTimePeriod()
            },
            negativeAction = {
                selectSingleDate()
            },
            isCancelable = true
        )
    }

    /**
     * Chains two pickers: the start date is held in the closure until an end date is chosen, so
     * cancelling the second picker fetches nothing.
     */
    private fun selectTimePeriod() {
        handleDatePicker(getString(R.string.history_date_starting_date)) { startingDate ->
            selectEndingDate(startingDate)
        }
    }

    private fun selectEndingDate(startingDate: String) {
        handleDatePicker(getString(R.string.history_date_ending_date)) { endingDate ->
            sharedViewModel.getHistoryDetails(startingDate, endingDate)
        }
    }

    /**
     * This path calls the view model with one date string, whereas selectEndingDate passes a start
     * and an end.
     */
    private fun selectSingleDate() {
        handleDatePicker { date ->
            sharedViewModel.getHistoryDetails(date)
        }
    }

    /**
     * Opens at the last picked date, writes the new choice back into year, month and day, and
     * hands the callback a string built by formatDatePickerInput.
     */
    private fun handleDatePicker(
        datePickerTitle: String? = null,
        dateSelectionAction: (String) -> Unit
    ) {
        val dialog = DatePickerDialog(
            requireContext(), { _, selectedYear, monthOfYear, selectedDayOfMonth ->
                year = selectedYear
                month = monthOfYear
                day = selectedDayOfMonth

                // The picker's zero-based month is passed as is, together with the day and year;
                // the text layout is left to the extension.
                dateSelectionAction("".formatDatePickerInput(selectedDayOfMonth, monthOfYear, selectedYear))
            }, year, month, day
        )

        // Dates after the instant captured in calendar cannot be chosen.
        dialog.datePicker.maxDate = calendar.timeInMillis
        // Only the period pickers carry a message; the single-day picker opens without one.
        datePickerTitle?.let { dialog.setMessage(it) }
        dialog.show()
    }

    /**
     * Applies the map type saved in the view model, if one exists, because the map may be created
     * after the user or the observer has chosen a type.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        sharedViewModel.mapTypeEnum?.let { mapTypeEnum ->
            map?.mapType = mapTypeEnum.mapType
        }

        handleMyLocation(googleMap)
    }

    private fun configureMap() {
        // The cast throws if the child with that id is not a SupportMapFragment; getMapAsync later
        // calls onMapReady on this fragment.
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.historyMap) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
    }

    /**
     * Leaves the location layer off, and the current-location button without a listener, when
     * neither fine nor coarse location permission is granted. Otherwise it shows the device dot,
     * turns off the map's built-in button and lets the layout's own button centre the camera on
     * the device at DEFAULT_MAP_ZOOM.
     */
    private fun handleMyLocation(map: GoogleMap) {
        context?.let {
            if(ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Returns from handleMyLocation itself, because let is inline and this return is
                // not confined to the lambda.
                return
            }

            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = false

            binding.mapOptionsInclude.currentLocationButton.setOnClickListener {
                activity?.getUserLocationSafely { location ->
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), DEFAULT_MAP_ZOOM))
                }
            }
        }
    }

    /**
     * Stores the chosen type in the view model before applying it, so onMapReady and the map-type
     * observer can reapply it later.
     */
    private fun handleMapType() {
        binding.mapOptionsInclude.mapSettingsButton.setOnClickListener {
            showMapTypeDialog(
                mapType = sharedViewModel.mapTypeEnum,
                positiveAction = { mapType ->
                    sharedViewModel.mapTypeEnum = mapType
                    map?.mapType = mapType.mapType
                }
            )
        }
    }

    /**
     * Each tap moves the camera exactly one zoom level in or out, without animation; taps before
     * the map is ready do nothing.
     */
    private fun handleMapZoom() {
        binding.mapOptionsInclude.apply {
            mapMoreZoomButton.setOnClickListener {
                map?.moveCamera(CameraUpdateFactory.zoomIn())
            }

            mapLessZoomButton.setOnClickListener {
                map?.moveCamera(CameraUpdateFactory.zoomOut())
            }
        }
    }

    /**
     * The plate text and its tint both come from the navigation arguments; the tint follows the
     * ignition state of the vehicle's last position.
     */
    private fun handleLicensePlate() {
        binding.licensePlateStateTextView.apply {
            text = args.vehicleData.licensePlate
            setBackgroundTint(IgnitionStateEnum.getVehicleIgnitionState(args.vehicleData.lastPosition.ignition))
        }
    }

    /**
     * Swiping is disabled, so the tabs are the only way to change pages.
     */
    private fun configureViewPager() {
        val viewPagerAdapter = ViewPagerAdapter(this)
        viewPagerAdapter.viewPagerList = HistoryDetailsViewPager.HISTORY_DETAILS_TABS

        binding.viewPager.apply {
            isUserInputEnabled = false
            adapter = viewPagerAdapter
        }

        handleTabLayout(viewPagerAdapter)
    }

    /**
     * Tab titles are read from the same list the adapter holds, indexed by page position, so
     * titles and pages stay aligned.
     */
    private fun handleTabLayout(viewPagerAdapter: ViewPagerAdapter) {
        TabLayoutMediator(
            binding.historyDetailsTabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(viewPagerAdapter.viewPagerList[position].title)
        }.attach()
    }

    override fun handleObserver(owner: LifecycleOwner) {
        super.handleObserver(owner)
        // The saved map type may be read only after onMapReady ran, so it is applied again once
        // read, as the map tab does.
        sharedViewModel.mapTypeLiveData.onPostValue(owner) {
            sharedViewModel.mapTypeEnum?.let { map?.mapType = it.mapType }
        }
        // A failed history fetch shows the base dialog, and its positive action leaves this
        // screen.
        sharedViewModel.historyDetailsLiveData.onPostValue(owner,
            onError = {
                showBaseDialog(
                    positiveAction = {
                        popBackStack()
                    }
                )
            }
        )

        // A new route first empties the map, the arrow map and markerAtual so that nothing from an
        // earlier period remains; an empty list draws nothing, which also keeps handleMapInfo from
        // calling first() on an empty list.
        sharedViewModel.historyDetailsMapLiveData.onPostValue(owner,
            onSuccess = {
                map?.clear()
                markerArrowList.clear()
                markerAtual = null
                if (it.isNotEmpty()) {
                    handleMapInfo(it)
                }
            }
        )

        // The view model can reopen the date choice on its own, reusing the same dialog flow as
        // the calendar button.
        sharedViewModel.historyDateSelectionLiveData.onPostValue(owner,
            onSuccess = {
                openDateSelectionOptions()
            }
        )

        // The vehicle marker is replaced on every update. posicao is empty when endingDate is null
        // or empty and "PARADA" otherwise, and it is passed on as the image request's posicao
        // parameter.
        sharedViewModel.vehicleLocationLiveData.onPostValue(owner,
            onSuccess = { res ->
                vehiclePositionMarker?.remove()

                if (res.endingDate.isNullOrEmpty()){
                    addMarkerVehicle(res,
                        LatLng(res.latitude, res.longitude),
                        R.drawable.ic_car_pointer,
                        "")

                }else{
                    addMarkerVehicle(res,
                        LatLng(res.latitude, res.longitude),
                        R.drawable.ic_car_pointer,
                        "PARADA")
                }

                val marker = markerArrowList[res.date]
                marker?.let {
                    // The previous arrow is hidden only when an arrow exists for this date; the
                    // first position of a route has no arrow, so the last shown one stays visible.
                    markerAtual?.isVisible = false
                    marker.isVisible = true
                    markerAtual = marker
                }

            }
        )
    }

    /**
     * When the first and last items compare equal with equals (for example, in a one-item list), a
     * single car icon is drawn; otherwise the start and end get their own icons and posicao texts.
     */
    private fun handleMapInfo(positionList: List<HistoryDetailsListItemModel>) {
        val origin = positionList.first()
        val destination = positionList.last()

        if (origin == destination) {
            addMarkerIcon(
                origin,
                LatLng(origin.latitude, origin.longitude),
                R.drawable.ic_car_pointer, "")
        } else {
            addMarkerIcon(
                origin,
                LatLng(origin.latitude, origin.longitude),
                R.drawable.ic_map_marker_green, "PRIMEIRO")

            addMarkerIcon(
                destination,
                LatLng(destination.latitude, destination.longitude),
                R.drawable.ic_map_marker_red, "ULTIMO")
        }

        addLinesOnMap(positionList)
    }

    /**
     * Builds the route line and its bounds in one pass. For every position after the first, it
     * adds a hidden, flat arrow marker centred on the point and rotated by the bearing from the
     * previous point. For example, three positions give one polyline of three points and two
     * arrows, keyed by the second and third dates.
     */
    private fun addLinesOnMap(positionList: List<HistoryDetailsListItemModel>) {
        val options = PolylineOptions()
        val latLngBuilder = LatLngBounds.Builder()

        options.width(10f).color(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_color
            )
        ).geodesic(true)

        options.jointType(JointType.ROUND)

        var lastLocation: LatLng? = null
        positionList.forEach { value ->
            val latLng = LatLng(value.latitude, value.longitude)
            options.add(latLng)
            latLngBuilder.include(latLng)

            println("History: ${value.date}")
            // lastLocation is null on the first item, so the first position never gets an arrow.
            lastLocation?.let {
                map?.addMarker(
                    MarkerOptions().position(latLng).rotation(calcRotate(it,latLng))
                        .setDrawableIcon(requireContext(), R.drawable.ic_arrow_up)
                        .flat(true)
                        .anchor(0.5f, 0.5f)
                        .visible(false)
                )?.also {
                    markerArrowList[value.date] = it
                }
            }

            lastLocation = latLng
        }

        // Fits the camera to every route point with 80 pixels of padding; any vehicle update that
        // arrives later recentres it on the vehicle.
        map?.apply {
            addPolyline(options)
            moveCamera(
                CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), 80)
            )
        }
    }

    // Initial bearing from coord1 to coord2, in degrees.
    private fun calcRotate(coord1: LatLng, coord2: LatLng): Float {
        val lat1 = Math.toRadians(coord1.latitude)
        val lon1 = Math.toRadians(coord1.longitude)
        val lat2 = Math.toRadians(coord2.latitude)
        val lon2 = Math.toRadians(coord2.longitude)
        // atan2 returns a value from minus pi to pi, so the result lies between -180 and 180
        // degrees. For example, moving east along the equator gives y = sin(dlon) > 0 and x = 0,
        // so the bearing is 90; moving due north gives 0.
        val tc1: Double = atan2(
            sin(lon2 - lon1) * cos(lat2), cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(
                lon2 - lon1
            )
        )
        return Math.toDegrees(tc1).toFloat()
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it as a map
     * icon; it returns null when the resource yields no drawable.
     */
    private fun bitmapDescriptorFromVector(@DrawableRes vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(requireContext(), vectorResId)
        var bitmapDescriptor: BitmapDescriptor? = null
        vectorDrawable?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)

            bitmapDescriptor = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ).let {
                val canvas = Canvas(it)
                draw(canvas)
                BitmapDescriptorFactory.fromBitmap(it)
            }
        }
        return bitmapDescriptor
    }

    /**
     * Only a marker flagged as the vehicle location is kept in vehiclePositionMarker for later
     * removal; in both cases the camera is centred on the point.
     */
    private fun addMarker(latLng: LatLng, @DrawableRes icon: Int, isVehicleLocation: Boolean = false) {
        map?.apply {
            if (isVehicleLocation) {
                vehiclePositionMarker = addMarker(MarkerOptions().position(latLng).setDrawableIcon(requireContext(), icon))
            } else {
                addMarker(MarkerOptions().position(latLng).setDrawableIcon(requireContext(), icon))
            }

            moveCamera(
                CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_MAP_ZOOM)
            )
        }
    }

    /**
     * Requests the marker image through Glide, whose request is tied to this fragment's lifecycle.
     * The address is built from the view model token, the plate, the ignition state, posicao and
     * the vehicle type. Only onResourceReady adds a marker, so a failed load leaves the vehicle
     * without one.
     */
    private fun addMarkerVehicle(vehicleData: HistoryDetailsListItemModel, latLng: LatLng, @DrawableRes icon: Int, posicao: String) {
        Glide.with(this)
            .asBitmap()
            .load("https://tracking.example//mobile/imagem?token="+ sharedViewModel.token +"&placa=" + vehicleData.licensePlate + "&ignicao=" + vehicleData.ignition.state + "&tipo=ROTA&posicao=" + posicao + "&icone=" + sharedViewModel.vehicleData?.type)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // An earlier update's image may arrive after this one was asked for, so the
                    // marker added last replaces any other.
                    vehiclePositionMarker?.remove()
                    try{

                        // The downloaded image is scaled to 80 by 100 pixels without filtering
                        // before it becomes the icon.
                        vehiclePositionMarker = map?.addMarker(MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(resource, 80, 100, false))))

                        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_MAP_ZOOM))
                    }catch (e: Exception){
                        // If building the icon throws, the local drawable is used instead, and the
                        // camera still moves to the vehicle.
                        vehiclePositionMarker = map?.addMarker(MarkerOptions().position(latLng).setDrawableIcon(requireContext(), icon))
                        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_MAP_ZOOM))
                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            )
    }

    /**
     * Works like addMarkerVehicle but neither tracks the marker nor moves the camera; these start
     * and end markers remain until the next route clears the map.
     */
    private fun addMarkerIcon(vehicleData: HistoryDetailsListItemModel, latLng: LatLng, @DrawableRes icon: Int, posicao: String) {
        Glide.with(this)
            .asBitmap()
            .load("https://tracking.example//mobile/imagem?token="+ sharedViewModel.token +"&placa=" + vehicleData.licensePlate + "&ignicao=" + vehicleData.ignition.state + "&tipo=ROTA&posicao=" + posicao + "&icone=" + sharedViewModel.vehicleData?.type)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {

                        map?.addMarker(MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(resource, 80, 100, false))))

                    }catch (e: Exception){

                        map?.addMarker(MarkerOptions().position(latLng).setDrawableIcon(requireContext(), icon))
                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            )
    }

    /**
     * The view model outlives this fragment because it is activity-scoped, so its view states are
     * cleared here explicitly when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel.clearViewStates()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun fixMapScrolling() {
        binding.transparentImage.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Disallow ScrollView to intercept touch events.
                    binding.scroll.requestDisallowInterceptTouchEvent(true)
                    false
                }

                MotionEvent.ACTION_UP -> {
                    // Allow ScrollView to intercept touch events.
                    binding.scroll.requestDisallowInterceptTouchEvent(false)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    binding.scroll.requestDisallowInterceptTouchEvent(true)
                    false
                }

                else -> true
            }
        }
    }
}
