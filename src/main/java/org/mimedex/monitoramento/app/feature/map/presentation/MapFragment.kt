/*
 * Shows the latest vehicle positions as icon markers on a Google map, with buttons for map type
 * and zoom. The map arrives asynchronously through getMapAsync and onMapReady, and until then
 * every map call goes through a nullable reference and changes nothing. The view model feeds the
 * map type and vehicle list through LiveData. Each successful list clears the map and bumps a
 * redraw counter, then loads each vehicle's icon with Glide and adds a marker tagged with that
 * vehicle, which a marker tap reads to open its details. On resume the view model's timer is
 * started, and on pause and view destruction its view states are cleared.
 */
package org.mimedex.monitoramento.app.feature.map.presentation

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.exceptions.getExceptionMessage
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.extensions.showMapTypeDialog
import org.mimedex.monitoramento.app.common.utils.navigation.navDirections
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentMapBinding
import org.mimedex.monitoramento.app.feature.home.navigation.HomeNavigation

class MapFragment : BaseFragment(R.layout.fragment_map), OnMapReadyCallback {

    /**
     * The binding is built from requireView, which throws when the fragment has no view, so read
     * it only while the view exists.
     */
    private val binding by FragmentBindingProperty { fragment: Fragment ->
        bind(fragment.requireView(), FragmentMapBinding::class.java)
    }

    private val navDirections: HomeNavigation by navDirections()

    /**
     * Null until onMapReady runs; clicks and list emissions before then skip all map work, though
     * the redraw counter still advances.
     */
    private var map: GoogleMap? = null
    /** Counts the map's redraws, so an icon loaded for an earlier list adds no marker. */
    private var mapDrawing = 0

    private val viewModel: MapViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        configureMap()
        handleMapType()
        handleMapZoom()

        binding.mapOptionsInclude.mapShareButton.visibility = View.GONE
    }

    /**
     * A saved map type already read is applied here. With null, the map keeps its default type.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        val mapTypeEnum = viewModel.mapTypeEnum

        if (mapTypeEnum != null) {
            map?.mapType = mapTypeEnum.mapType
        }
    }

    private fun configureMap() {
        // The cast requires the layout's vehicleGeneralMap child to be a SupportMapFragment;
        // getMapAsync later passes the map to onMapReady on this fragment.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.vehicleGeneralMap) as SupportMapFragment

        mapFragment.getMapAsync(this)
    }

    private fun handleMapType() {
        binding.mapOptionsInclude.mapSettingsButton.setOnClickListener {
            // The dialog opens on the current type, possibly null. Confirming stores the choice in
            // the view model first, so a later onMapReady or mapType emission keeps it, then
            // applies it to the map.
            showMapTypeDialog(
                mapType = viewModel.mapTypeEnum,
                positiveAction = {
                    viewModel.mapTypeEnum = it
                    map?.mapType = it.mapType
                }
            )
        }
    }

    private fun handleMapZoom() {
        binding.mapOptionsInclude.apply {
            mapMoreZoomButton.setOnClickListener {
                // moveCamera jumps one zoom level with no animation; zoomOut below does the same
                // in reverse.
                map?.moveCamera(CameraUpdateFactory.zoomIn())
            }

            mapLessZoomButton.setOnClickListener {
                map?.moveCamera(CameraUpdateFactory.zoomOut())
            }
        }
    }

    override fun handleObserver(owner: LifecycleOwner) {
        super.handleObserver(owner)

        // The saved map type may be read only after onMapReady ran, so it is applied again once
        // read. The view model's current type is used, so a replay keeps a type chosen in the dialog.
        viewModel.mapTypeLiveData.onPostValue(owner) {
            viewModel.mapTypeEnum?.let { map?.mapType = it.mapType }
        }

        // On success the map is cleared before redrawing, so each emission replaces all markers.
        // The error dialog's yes button retries the fetch.
        viewModel.vehicleListLiveData.onPostValue(
            owner = owner,
            onError = {
                showBaseDialog(
                    message = getExceptionMessage(it),
                    positiveButtonText = getString(R.string.yes_button_text),
                    negativeButtonText = getString(R.string.no_button_text),
                    positiveAction = {
                        viewModel.getVehicles()
                    }
                )
            },
            onSuccess = {
                map?.clear()
                mapDrawing++

                it.forEach { vehicle ->
                    handleVehiclePositionOnMap(vehicle)
                }
            }
        )
    }

    private fun handleVehiclePositionOnMap(
        vehicleData: VehicleListItemModel
    ) {
        // The position is built before the map check, so it is computed even when the map is not
        // ready and then unused.
        val latLng = LatLng(
            vehicleData.lastPosition.latitude,
            vehicleData.lastPosition.longitude
        )

        map?.let { mapRef ->
            validateMarker(
                vehicleData,
                latLng,
                mapRef
            )

            // This runs for each vehicle, so after the loop the camera sits on the list's last
            // vehicle at DEFAULT_MAP_ZOOM. An empty list leaves the camera where it was.
            mapRef.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    DEFAULT_MAP_ZOOM
                )
            )

            // The listener is set again for each vehicle, but it reads the tapped marker's tag
            // rather than this vehicle, so one listener serves all markers. Returning true
            // consumes the tap, so the map's default tap handling does not run.
            mapRef.setOnMarkerClickListener { marker ->
                navigateToVehicleDetails(
                    marker.tag as VehicleListItemModel
                )

                true
            }
        }
    }

    private fun validateMarker(
        vehicleData: VehicleListItemModel,
        latLng: LatLng,
        map: GoogleMap
    ) {
        // Captures the redraw number for this load. Example: list A sets mapDrawing to 1 and
        // starts loads holding 1. List B clears the map and sets it to 2. A late icon from A then
        // sees 1 != 2 and returns without adding a marker.
        val drawing = mapDrawing
        Glide.with(this)
            .asBitmap()
            .load(vehicleData.icon)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (drawing != mapDrawing) return
                    try {
                        // The icon is scaled to 80 by 100 pixels with filtering off. The vehicle
                        // goes into the marker's tag, which the tap listener casts back.
                        map.addMarker(
                            MarkerOptions()
                                .position(latLng)
                                .title(vehicleData.licensePlate)
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        Bitmap.createScaledBitmap(
                                            resource,
                                            80,
                                            100,
                                            false
                                        )
                                    )
                                )
                        )?.tag = vehicleData

                    } catch (exc: Exception) {
                        // Fall back to the unscaled bitmap
                        map.addMarker(
                            MarkerOptions()
                                .position(latLng)
                                .title(vehicleData.licensePlate)
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        resource
                                    )
                                )
                        )?.tag = vehicleData
                    }
                }

                // Nothing is kept here, and markers already added stay on the map.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun navigateToVehicleDetails(vehicleData: VehicleListItemModel) {
        // With no token, a marker tap navigates nowhere but is still consumed by the listener.
        viewModel.token?.let { token ->
            navDirections.navigateToVehicleDetails(
                vehicleData = vehicleData,
                token = token,
                isCostumer = viewModel.isCostumer,
                hasTempLinkPermission = viewModel.hasTempLinkPermission,
                hasCommandPermission = viewModel.hasCommandPermission
            )
        }
    }

    override fun getUserLocation() {
        // The callback stores the location fields in the view model. With no activity attached,
        // nothing is stored.
        activity?.getUserLocationSafely {
            viewModel.latitude = it.latitude
            viewModel.longitude = it.longitude
            // Location speed is a Float and is kept as one.
            viewModel.speed = it.speed
        }
    }

    override fun onResume() {
        super.onResume()

        // Starts the view model's timer on every resume. It is paired with clearViewStates in
        // onPause, so resumes and pauses alternate between one start and one clear.
        viewModel.handleTimer()
    }

    override fun onPause() {
        super.onPause()

        // Stops the polling chain this resume started, so the next onResume starts the only one.
        viewModel.clearViewStates()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the view states again as the view is torn down, after the clear already done in
        // onPause.
        viewModel.clearViewStates()
    }
}

/**
 * The zoom used each time the camera centres on a vehicle; larger values zoom in further.
 */
private const val DEFAULT_MAP_ZOOM = 4f
