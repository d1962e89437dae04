/*
 * Shows one vehicle's details screen: a Google map with the vehicle marker, a collapsible bottom
 * sheet with info lists and tabs, and map option buttons for a temporary link, the map type, zoom
 * and sharing. onViewCreated wires the listeners and passes the navigation args to the shared view
 * model. Results come back through the LiveData observers in handleObserver, which fill the views
 * and redraw the map. The map arrives asynchronously through getMapAsync, so the drawing routine
 * runs from both onMapReady and the details observer, and whichever of the two runs second
 * actually draws. The view model is Koin's activity-shared instance and holds the map type,
 * vehicle data and user location, and onDestroyView clears its view states.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.log
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.domain.model.VehicleLastPositionModel
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.domain.model.ViewPagerModel
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.exceptions.getExceptionMessage
import org.mimedex.monitoramento.app.common.exceptions.TempLinkNotAvailableException
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.popBackStack
import org.mimedex.monitoramento.app.common.extensions.openMaps
import org.mimedex.monitoramento.app.common.extensions.shareMapLocation
import org.mimedex.monitoramento.app.common.extensions.shareText
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.extensions.showMapTypeDialog
import org.mimedex.monitoramento.app.common.extensions.showTempLinkSliderDialog
import org.mimedex.monitoramento.app.common.extensions.createMapUrl
import org.mimedex.monitoramento.app.common.extensions.validateInlineField
import org.mimedex.monitoramento.app.common.extensions.setBackgroundTint
import org.mimedex.monitoramento.app.common.utils.adapter.ViewPagerAdapter
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentVehicleDetailsBinding
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.TempLinkModel
import org.mimedex.monitoramento.app.feature.vehicle.domain.model.VehicleDetailsInfoModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.adapter.VehicleDetailsInfoListAdapter

/**
 * Implements OnMapReadyCallback so that it can pass itself to getMapAsync and receive the
 * GoogleMap in onMapReady.
 */
class VehicleDetailsFragment :
    BaseFragment(R.layout.fragment_vehicle_details),
    OnMapReadyCallback {

    /**
     * Binds lazily through requireView, so it may only be read once the view exists, from
     * onViewCreated until the view is destroyed.
     */
    private val binding: FragmentVehicleDetailsBinding by FragmentBindingProperty { fragment: Fragment ->
        fragment.requireView().bind(FragmentVehicleDetailsBinding::class.java)
    }
    private val args: VehicleDetailsFragmentArgs by navArgs()
    /**
     * The instance is scoped to the host activity through Koin's sharedViewModel, so it outlives
     * this fragment's view and is shared with other fragments of the same activity.
     */
    private val sharedViewModel: VehicleDetailsViewModel by sharedViewModel()

    /**
     * Stays null until setupView runs, and every use goes through a safe call, so a sheet toggle
     * before that does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Stays null until onMapReady, and every map call uses a safe call, so zoom, map type or
     * redraw requests before then are silently dropped.
     */
    private var map: GoogleMap? = null
    /**
     * Set only by the details observer, and both the position redraw and the anchor circle do
     * nothing while it is null.
     */
    private var vehicle: VehicleListItemModel? = null
    private var latLng: LatLng? = null
    private var vehicleLastPosition: VehicleLastPositionModel? = null
    /**
     * Holds the last marker added, so a later icon load can remove it before adding its own.
     */
    private var vehicleMarker: Marker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * The bottom sheet behavior is created first because configureBottomSheet attaches its
     * callback to it. The data request is started before the map is configured, so details can
     * arrive before the map does.
     */
    private fun setupView() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetInclude.root).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }

        sharedViewModel.prepareDataForView(args)
        handleToolbar()
        configureMap()
        handleTempLinkButton()
        handleMapType()
        handleMapZoom()
        shareLocation()
        configureBottomSheet()
    }

    /**
     * Stores the map, applies any saved map type, then draws the vehicle if its details are
     * already known. Otherwise the details observer draws it later.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        sharedViewModel.mapTypeEnum?.let { map?.mapType = it.mapType }
        // Details that arrived before the map was ready are drawn now.
        handleVehiclePositionOnMap()
    }

    private fun handleToolbar() = with(binding) {
        toolbar.screenTitle.text = getString(R.string.vehicle_details_title)
        toolbar.backButton.setOnClickListener { popBackStack() }
        refreshButton.setOnClickListener {
            sharedViewModel.refreshScreenInfo()
        }
    }

    /**
     * The layout must host a SupportMapFragment with this id, and getMapAsync later delivers the
     * map to onMapReady.
     */
    private fun configureMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(
                R.id.vehicleDetailsMap
            ) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * The button is shown and wired only when the navigation args grant the temp link permission.
     */
    private fun handleTempLinkButton() = with(binding.mapOptionsInclude) {
        if (args.hasTempLinkPermission) {
            mapTempLinkButton.isVisible = true
            mapTempLinkButton.setOnClickListener {
                // A button press first checks for an existing link.
                sharedViewModel.getTempLink(checkTempLink = true)
            }
        }
    }

    /**
     * The chosen type is stored in the view model so it can be applied again later, and it is
     * applied to the map at once if the map exists.
     */
    private fun handleMapType() = with(binding) {
        mapOptionsInclude.mapSettingsButton.setOnClickListener {
            showMapTypeDialog(
                sharedViewModel.mapTypeEnum,
                positiveAction = { mapTypeSelected ->
                    sharedViewModel.mapTypeEnum = mapTypeSelected
                    map?.mapType = mapTypeSelected.mapType
                }
            )
        }
    }

    /**
     * Each press moves the camera instantly by one zoom level, with no animation.
     */
    private fun handleMapZoom() = with(binding.mapOptionsInclude) {
        mapMoreZoomButton.setOnClickListener { map?.moveCamera(CameraUpdateFactory.zoomIn()) }
        mapLessZoomButton.setOnClickListener { map?.moveCamera(CameraUpdateFactory.zoomOut()) }
    }

    /**
     * The shared text is built from the plate, the non-empty address fields, the coordinates and a
     * map URL. Nothing is shared while the view model has no vehicle data.
     */
    private fun shareLocation() {
        binding.mapOptionsInclude.mapShareButton.setOnClickListener {
            sharedViewModel.vehicleData?.let { vehicleData ->
                vehicleData.lastPosition.run {
                    shareMapLocation(
                        text = getString(
                            R.string.sharing_address,
                            vehicleData.licensePlate,
                            String().validateInlineField(
                                listOf(address, number, district, city)
                            ),
                            latitude.toString(),
                            longitude.toString()
                        ) + String().createMapUrl(
                            latitude = latitude,
                            longitude = longitude
                        )
                    )
                }
            }
        }
    }

    /**
     * onPostValue hooks each LiveData to the view owner, with optional success and error handlers.
     */
    override fun handleObserver(owner: LifecycleOwner) = with(sharedViewModel) {
        super.handleObserver(owner)

        vehicleDetailsViewPagerLiveData.onPostValue(
            owner,
            onSuccess = ::configureViewPager
        )
        // The saved map type may be read only after onMapReady ran, so it is applied again once
        // read, as the map tab does.
        mapTypeLiveData.onPostValue(owner) { mapTypeEnum?.let { map?.mapType = it.mapType } }
        // A details error shows a dialog that cannot be dismissed, and its only action leaves the
        // screen. On success the vehicle is stored before the redraw, because
        // handleVehiclePositionOnMap reads that field.
        vehicleDetailsLiveData.onPostValue(
            owner,
            onError = { exception ->
                showBaseDialog(
                    message = getExceptionMessage(exception),
                    positiveAction = { popBackStack() },
                    isCancelable = false
                )
            },
            onSuccess = { data ->
                vehicleLastPosition = data.lastPosition
                vehicle = data
                handleVehicleDetail(data)
                handleVehiclePositionOnMap()
            }
        )
        // The value is destructured into two models, the speed first and the location second.
        vehicleInfoLiveData.onPostValue(
            owner,
            onSuccess = { (speed, location) ->
                fillVehicleInfo(speed, location)
            }
        )
        vehicleInfoListLiveData.onPostValue(
            owner,
            onSuccess = { list ->
                binding.bottomSheetInclude.vehicleInfo.topRecyclerView.handleAdapter(
                    list
                )
            }
        )
        // The user info list is hidden until this data arrives and is then shown.
        vehicleUserInfoListLiveData.onPostValue(
            owner,
            onSuccess = { list ->
                binding.bottomSheetInclude.vehicleInfo.userInfoRecyclerView.isVisible = true
                binding.bottomSheetInclude.vehicleInfo.userInfoRecyclerView.handleAdapter(list)
            }
        )
        // The redraw clears the map, so it has to run before the circle is added or the circle
        // would be wiped. The camera is centred on the vehicle at a zoom derived from the radius.
        anchorRadiusLiveData.onPostValue(
            owner,
            onSuccess = { radiusInMeters ->
                vehicle?.let { vehicleData ->
                    val anchorLatLng =
                        LatLng(
                            vehicleData.lastPosition.latitude,
                            vehicleData.lastPosition.longitude
                        )

                    // Ajusta o zoom do mapa dinamicamente
                    val anchorZoomLevel = getAnchorZoomLevel(radiusInMeters)

                    // Define o foco no veículo e aplica o zoom
                    handleVehiclePositionOnMap(zoom = anchorZoomLevel)

                    // Adiciona o círculo na nova localização
                    map?.addCircle(
                        CircleOptions().center(anchorLatLng).radius(radiusInMeters.toDouble())
                            .strokeColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.primary_color_light
                                )
                            )
                            .fillColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.primary_color_light_transparent
                                )
                            )
                    )
                }
            }
        )
        // Redraws at the default zoom, which also clears any anchor circle, then toggles the
        // bottom sheet.
        anchorDialogLiveData.onPostValue(
            owner,
            onSuccess = {
                handleVehiclePositionOnMap()
                handleBottomSheetState()
            }
        )
        // When no temp link is available, the user picks a duration in minutes and a new request
        // is made with it. Any other error offers to check again.
        tempLinkLiveData.onPostValue(
            owner,
            onError = { error ->
                if (error is TempLinkNotAvailableException) {
                    showTempLinkSliderDialog(
                        positiveAction = { minutes ->
                            sharedViewModel.getTempLink(time = minutes)
                        }
                    )
                } else {
                    showBaseDialog(
                        message = getExceptionMessage(error),
                        negativeButtonText = getString(R.string.dialog_negative_button),
                        positiveAction = {
                            sharedViewModel.getTempLink(checkTempLink = true)
                        }
                    )
                }
            },
            onSuccess = ::handleTempLink
        )
    }

    /**
     * Starts at zoom 16 and subtracts the base-2 log of metres per dp of screen width. For
     * example, 1080 px at density 2.7 is 400 dp, and a radius of 800 m gives 800/400 = 2, log2 of
     * 2 is 1, so the zoom is 15. Doubling the radius lowers the zoom by one level.
     */
    private fun getAnchorZoomLevel(radiusInMeters: Int): Float {
        val metrics = requireContext().resources.displayMetrics
        val screenWidthInPixels = metrics.widthPixels
        val screenWidthInDp =
            screenWidthInPixels / metrics.density // Converte para pixels independentes de escala

        // Estima o zoom necessário para cobrir o raio dentro da largura da tela
        val zoomLevel = 16 - log((radiusInMeters / screenWidthInDp).toDouble(), 2.0)
        return zoomLevel.toFloat() // Retorne o nível de zoom ajustado
    }

    /**
     * When both links are present, a dialog lets the user pick the map link or the service link.
     * When only one is present it is shared directly. When both are blank, nothing happens.
     */
    private fun handleTempLink(tempLinkModel: TempLinkModel) = with(tempLinkModel) {
        when {
            link.isNullOrBlank().not() && mapLink.isNullOrBlank().not() -> {
                showBaseDialog(
                    title = getString(R.string.temp_link_title),
                    message = getString(R.string.temp_link_share_message),
                    positiveButtonText = getString(R.string.temp_link_map_button),
                    negativeButtonText = getString(R.string.temp_link_service_button),
                    positiveAction = {
                        shareText(mapLink)
                    },
                    negativeAction = {
                        shareText(link)
                    }
                )
            }

            link.isNullOrBlank() && mapLink.isNullOrBlank().not() -> {
                shareText(mapLink)
            }

            link.isNullOrBlank().not() && mapLink.isNullOrBlank() -> {
                shareText(link)
            }
        }
    }

    /**
     * Does nothing until both the vehicle and the map exist. It clears every overlay, starts the
     * asynchronous icon load for a new marker, and moves the camera instantly to the last position
     * at the given zoom, 18 by default.
     */
    private fun handleVehiclePositionOnMap(zoom: Float = 18f) {
        vehicle?.let { vehicleData ->
            val latLng = LatLng(vehicleData.lastPosition.latitude, vehicleData.lastPosition.longitude)
            map?.apply {
                clear()
                validateMarker(vehicleData, latLng, map = this)
                moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
            }
        }
    }

    /**
     * Glide loads the icon through the fragment's lifecycle, so the marker appears only when the
     * bitmap is ready, after the camera has already moved. The bitmap is scaled to a fixed 120 by
     * 150 pixels whatever its original aspect ratio.
     */
    private fun validateMarker(vehicleData: VehicleListItemModel, latLng: LatLng, map: GoogleMap) {
        // Carregar o ícone de veículo
        Glide.with(this)
            .asBitmap()
            .load(vehicleData.icon)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Ajustar a imagem para ser menor
                    val scaledBitmap = Bitmap.createScaledBitmap(resource, 120, 150, false)

                    // Adicionar o marcador do veículo no mapa
                    val vehicleMarkerOptions =
                        MarkerOptions().position(latLng).title(vehicleData.licensePlate)
                            .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
                    // A redraw clears the map while an earlier load may still finish, so the
                    // marker added last replaces any other.
                    vehicleMarker?.remove()
                    // The marker's tag carries the vehicle data, so anything holding the marker
                    // can read it back.
                    vehicleMarker = map.addMarker(vehicleMarkerOptions)?.apply { tag = vehicleData }
                }

                // Nothing to undo when the load is cleared, because the marker already holds its
                // own icon descriptor.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Tints the plate by ignition state and builds the location line from the address fields, a
     * speed part and the last transmission text. For example, at speed 0 the line reads as the
     * address, then " - ", then the transmission.
     */
    private fun handleVehicleDetail(vehicle: VehicleListItemModel) = with(binding) {
        licensePlateStateTextView.text = vehicle.licensePlate
        licensePlateStateTextView.setBackgroundTint(
            IgnitionStateEnum.getVehicleIgnitionState(vehicle.lastPosition.ignition)
        )

        locationTextView.text = String().validateInlineField(
            listOf(
                vehicle.lastPosition.address,
                vehicle.lastPosition.number,
                vehicle.lastPosition.district,
                vehicle.lastPosition.city
            )
        ) + validateSpeed(speed = vehicle.lastPosition.speed) + vehicle.lastPosition.lastTransmission
        locationTextView.setOnClickListener {
            openMaps(
                vehicle.lastPosition.latitude,
                vehicle.lastPosition.longitude
            )
        }
    }

    /**
     * A positive speed gives " - ", the formatted speed and a trailing space, so 60 shows its
     * telemetry text. A speed of zero or below gives only " - ".
     */
    private fun validateSpeed(speed: Int): String = if (speed > 0) {
        " - " + getString(R.string.speed_telemetry, speed.toString()) + " "
    } else {
        " - "
    }

    /**
     * Each card's title comes from the model's title and its message from the model's info.
     */
    private fun fillVehicleInfo(
        speed: VehicleDetailsInfoModel,
        location: VehicleDetailsInfoModel
    ) {
        with(binding.bottomSheetInclude.vehicleInfo) {
            vehicleSpeed.apply {
                titleTextView.setText(speed.title)
                messageTextView.text = speed.info
            }
            vehicleLocation.apply {
                titleTextView.setText(location.title)
                messageTextView.text = location.info
            }
        }
    }

    /**
     * Creates a new adapter on every call, so each update replaces the whole list rather than
     * diffing it.
     */
    private fun RecyclerView.handleAdapter(
        data: List<VehicleDetailsInfoModel>
    ) {
        val adapter = VehicleDetailsInfoListAdapter()
        adapter.infoList = data

        this.adapter = adapter
    }

    /**
     * Tapping the sheet toggles it. The callback shows the header only when the sheet is
     * collapsed, and shows the content and selects the arrow in every other state, including while
     * dragging or settling.
     */
    private fun configureBottomSheet() {
        with(binding) {
            bottomSheetInclude.vehicleDetailsBottomSheet.setOnClickListener {
                handleBottomSheetState()
            }

            bottomSheetBehavior?.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        bottomSheetInclude.bottomSheetArrowIcon.isSelected =
                            bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED
                        bottomSheetInclude.headerMessage.isVisible =
                            bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
                        bottomSheetInclude.infoContent.isVisible =
                            bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
            )
        }
    }

    /**
     * Any state other than collapsed, such as expanded or half-expanded, collapses the sheet. Only
     * a collapsed sheet expands.
     */
    private fun handleBottomSheetState() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Swiping is disabled, so pages change only through the tabs. A fresh adapter is built each
     * time the list is posted.
     */
    private fun configureViewPager(viewPagerList: List<ViewPagerModel>) {
        val adapter = ViewPagerAdapter(fragment = this)
        adapter.viewPagerList = viewPagerList
        binding.bottomSheetInclude.tabView.viewPager.apply {
            isUserInputEnabled = false
            this.adapter = adapter
        }

        handleTabLayout(adapter)
    }

    /**
     * Each tab's title comes from the item at the same position, and attach links the tabs to the
     * pager.
     */
    private fun handleTabLayout(adapter: ViewPagerAdapter) = with(binding.bottomSheetInclude.tabView) {
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(adapter.viewPagerList[position].title)
        }.attach()
    }

    /**
     * Stores the device's latitude, longitude and speed in the view model. Nothing happens if the
     * fragment is not attached to an activity.
     */
    override fun getUserLocation() {
        activity?.let { activity ->
            activity.getUserLocationSafely(
                callback = { location ->
                    sharedViewModel.latitude = location.latitude
                    sharedViewModel.longitude = location.longitude
                    sharedViewModel.speed = location.speed
                }
            )
        }
    }

    /**
     * The activity-scoped view model outlives this view, so its view states are cleared here when
     * the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sharedViewModel.clearViewStates()
    }
}
