/*
 * Shows the user's vehicles in a list that can be searched, filtered by ignition state and
 * extended page by page. Each user action calls VehicleViewModel: swipe refresh, the search field,
 * the two filter buttons and reaching the bottom of the list. Results come back through the
 * LiveData streams that handleObserver subscribes to. Those results fill the adapter, bold the
 * active filter button and update the toolbar. The adapter is created once per fragment and is
 * detached in onDestroyView, where the view model's view states are also cleared.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles

import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.requestNotificationPermissions
import org.mimedex.monitoramento.app.common.extensions.setRomanTypefaceBold
import org.mimedex.monitoramento.app.common.extensions.setRomanTypefaceNormal
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.extensions.toBitmap
import org.mimedex.monitoramento.app.common.utils.navigation.navDirections
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentVehicleBinding
import org.mimedex.monitoramento.app.feature.home.navigation.HomeNavigation
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.adapter.VehicleListAdapter

class VehicleFragment : BaseFragment(R.layout.fragment_vehicle) {
    /**
     * Built from requireView(), so the binding can only be read between view creation and
     * onDestroyView.
     */
    internal val binding: FragmentVehicleBinding
            by FragmentBindingProperty { fragment ->
                fragment.requireView().bind(FragmentVehicleBinding::class.java)
            }

    private val navDirections: HomeNavigation by navDirections()

    internal val viewModel: VehicleViewModel by viewModel()

    /**
     * Created on first use, so the items it holds are still there when a rebuilt view attaches it
     * again through handleRecyclerView.
     */
    private val adapter by lazy { VehicleListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleSwipeRefresh()
        handleRecyclerView()
        handleSearchBar()
        handleIgnitionStateFilter()
        handleRecyclerViewListener()
    }

    private fun handleSwipeRefresh() {
        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.primary_color)
            setOnRefreshListener {
                refreshList()
            }
        }
    }

    /**
     * Filters are switched off before reloading, so a pull-to-refresh always asks for the
     * unfiltered list while keeping the current search text.
     */
    private fun refreshList() {
        viewModel.disableFilters()
        viewModel.getVehicleList(binding.vehicleSearchEditText.text.toString())
    }

    private fun handleRecyclerView() {
        binding.apply {
            vehicleRecyclerView.adapter = adapter
            // The empty-state text depends on the adapter's current items. It is checked again
            // after every full load, but not after a next page is appended.
            vehicleNotFoundTextView.isVisible = adapter.vehicleList.isEmpty()
        }
    }

    private fun handleSearchBar() {
        binding.apply {
            // Only the Done action starts a search; any other editor action is ignored.
            vehicleSearchEditText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        viewModel.getVehicleList(vehicleSearchEditText.text.toString())
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // for Done still runs.
                false
            }

            // Clearing the search runs getVehicleList with its default argument, so the list
            // reloads without a query.
            vehicleSearchBar.setEndIconOnClickListener {
                vehicleSearchEditText.apply {
                    text?.clear()
                    clearFocus()
                }
                viewModel.getVehicleList()
            }
        }
    }

    private fun handleIgnitionStateFilter() {
        binding.apply {
            ignitionOnTextButton.setOnClickListener {
                // The button only asks the view model to filter. The bold or normal look follows
                // later from the filter LiveData observed in handleObserver.
                viewModel.filterIgnitionByState(IgnitionStateEnum.ON)
            }

            ignitionOffTextButton.setOnClickListener {
                viewModel.filterIgnitionByState(IgnitionStateEnum.OFF)
            }
        }
    }

    private fun handleRecyclerViewListener() {
        binding.apply {
            vehicleRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // A positive direction checks whether the list can still scroll down
                    val canDown = vehicleRecyclerView.canScrollVertically(1)

                    // The next page is requested only when the list cannot scroll further down and
                    // no ignition filter is active, so a filtered list is never extended.
                    if (!canDown && !viewModel.isIgnitionFilterEnabled()) {
                        viewModel.getVehicleListNextPage()
                    }
                }
            })
        }
    }

    override fun handleObserver(owner: LifecycleOwner) {
        viewModel.apply {
            userNameLiveData.onPostValue(
                owner,
                onSuccess = { userName ->
                    binding.toolbar.userNameTextView.text =
                        getString(R.string.user_name_toolbar, userName)
                },
                onError = { binding.toolbar.userNameTextView.isGone = true }
            )

            ignitionOnFilterLiveData.onPostValue(
                owner,
                onSuccess = { filterState ->
                    handleFilterTypeFace(filterState, IgnitionStateEnum.ON)
                }
            )

            ignitionOffFilterLiveData.onPostValue(
                owner,
                onSuccess = { filterState ->
                    handleFilterTypeFace(filterState, IgnitionStateEnum.OFF)
                }
            )

            // A failed load offers a retry that reuses whatever is in the search field when the
            // positive button is pressed.
            vehicleListLiveData.onPostValue(
                owner,
                onError = {
                    showBaseDialog(
                        message = getString(R.string.vehicle_list_failure),
                        positiveButtonText = getString(R.string.yes_button_text),
                        negativeButtonText = getString(R.string.no_button_text),
                        positiveAction = {
                            viewModel.getVehicleList(binding.vehicleSearchEditText.text.toString())
                        }
                    )
                },
                onLoading = { handleVehicleListLoading() },
                onSuccess = { vehicleList ->
                    handleVehicleListSuccess(vehicleList)
                }
            )

            vehicleListNextPageLiveData.onPostValue(
                owner,
                onError = {
                    showBaseDialog(
                        message = getString(R.string.vehicle_pagination_failure),
                        positiveButtonText = getString(R.string.yes_button_text),
                        negativeButtonText = getString(R.string.no_button_text),
                        positiveAction = {
                            viewModel.getVehicleListNextPage()
                        }
                    )
                },
                onSuccess = { vehicleListNextPage ->
                    adapter.vehicleList = adapter.vehicleList.plus(vehicleListNextPage)
                }
            )

            logoLiveData.onPostValue(
                owner,
                onSuccess = { logo ->
                    if (logo.isNotBlank()) {
                        runCatching {
                            binding.toolbar.profileImageView.setImageBitmap(logo.toBitmap())
                        }.onFailure {
                            binding.toolbar.profileImageView.setImageResource(R.drawable.ic_launcher_foreground)
                        }
                    }
                }
            )
        }
    }

    /**
     * When a filter turns on, its button is bolded and the other is made normal. For example, ON
     * with true bolds the On button and unbolds Off. When either filter turns off, both buttons go
     * back to normal.
     */
    private fun handleFilterTypeFace(filterState: Boolean, ignitionState: IgnitionStateEnum) {
        binding.apply {
            when (ignitionState) {
                IgnitionStateEnum.ON -> {
                    when (filterState) {
                        true -> {
                            ignitionOnTextButton.setRomanTypefaceBold()
                            ignitionOffTextButton.setRomanTypefaceNormal()
                        }

                        else -> {
                            setNormalTypefaceOnFilter()
                        }
                    }
                }

                else -> {
                    when (filterState) {
                        true -> {
                            ignitionOffTextButton.setRomanTypefaceBold()
                            ignitionOnTextButton.setRomanTypefaceNormal()
                        }

                        else -> {
                            setNormalTypefaceOnFilter()
                        }
                    }
                }
            }
        }
    }

    private fun setNormalTypefaceOnFilter() {
        binding.apply {
            ignitionOnTextButton.setRomanTypefaceNormal()
            ignitionOffTextButton.setRomanTypefaceNormal()
        }
    }

    /**
     * The base-class loading indicator replaces the swipe spinner, so the spinner is stopped to
     * avoid showing two indicators.
     */
    private fun handleVehicleListLoading() {
        enableLoading()
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The whole list is replaced, not appended, and the click listener is set again on every
     * successful load. The empty-state visibility is then recomputed.
     */
    private fun handleVehicleListSuccess(vehicleList: List<VehicleListItemModel>) {
        adapter.apply {
            isCostumer = viewModel.isCostumer
            this.vehicleList = vehicleList
            itemClickListener = { vehicleData ->
                navigateToVehicleDetails(vehicleData)
            }
        }
        handleRecyclerView()
    }

    private fun navigateToVehicleDetails(vehicleData: VehicleListItemModel) {
        // Without a token, navigation does not happen and a tap on a vehicle does nothing.
        viewModel.token?.also {
            navDirections.navigateToVehicleDetails(
                vehicleData, it,
                viewModel.isCostumer,
                viewModel.hasTempLinkPermission,
                viewModel.hasCommandPermission
            )
        }
    }

    /**
     * Copies the latest latitude, longitude and speed into the view model. If the fragment has no
     * activity, nothing is requested.
     */
    override fun getUserLocation() {
        val locationCallback: ((Location) -> Unit) = { userLocation ->
            viewModel.apply {
                latitude = userLocation.latitude
                longitude = userLocation.longitude
                speed = userLocation.speed
            }
        }
        this.activity?.apply { this.getUserLocationSafely { locationCallback(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only when a non-empty token exists. Because it goes through
        // refreshList, it also clears any active ignition filter.
        viewModel.token.takeIf { !it.isNullOrEmpty() }?.also { refreshList() }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list lets go of it; a new view attaches it again.
        binding.vehicleRecyclerView.adapter = null
        super.onDestroyView()
        // View states are cleared after the view is gone, so a recreated view starts from fresh
        // observations.
        viewModel.clearViewStates()
    }

    override fun requestNotificationPermissions() {
        // The permission request is skipped when the fragment is not attached to an activity.
        // Otherwise it is passed 1 as its argument.
        this.activity?.also { activity ->
            activity.requestNotificationPermissions(1)
        }
    }
}
