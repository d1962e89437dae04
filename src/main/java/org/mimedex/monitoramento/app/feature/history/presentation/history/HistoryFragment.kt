/*
 * Shows a searchable, pageable list of vehicles backed by HistoryViewModel, beside a fixed list of
 * captions, and opens a vehicle's history details on click. onViewCreated attaches the shared
 * adapter, then wires the search field, swipe-to-refresh and a scroll listener, each of which asks
 * the view model for the first page or the next one. handleObserver reacts to two LiveData
 * streams: a full load replaces the adapter list, a next page is appended to it, and either
 * failure offers a retry dialog. onResume reloads with the current search text when a token is
 * set, and onDestroyView detaches the adapter.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.history

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.utils.navigation.navDirections
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentHistoryBinding
import org.mimedex.monitoramento.app.feature.history.domain.mapper.HistoryCaptionsListMapper
import org.mimedex.monitoramento.app.feature.history.presentation.adapter.HistorySubDetailsAdapter
import org.mimedex.monitoramento.app.feature.history.presentation.history.adapter.HistoryVehicleListAdapter
import org.mimedex.monitoramento.app.feature.home.navigation.HomeNavigation

class HistoryFragment : BaseFragment(R.layout.fragment_history) {

    /**
     * The binding is built from requireView, so it can only be read while the fragment has a view;
     * reading it earlier throws.
     */
    private val binding: FragmentHistoryBinding by FragmentBindingProperty { fragment: Fragment ->
        bind(fragment.requireView(), FragmentHistoryBinding::class.java)
    }
    private val navDirections: HomeNavigation by navDirections()
    private val viewModel: HistoryViewModel by viewModel()
    /**
     * Lazy and held by the fragment, so the loaded list survives view recreation and
     * handleRecyclerView can rebuild the empty state from currentList.
     */
    private val adapter: HistoryVehicleListAdapter by lazy {
        HistoryVehicleListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleRecyclerView()
        handleSearchBar()
        handleCaptions()
        handleSwipeRefresh()
        handleRecyclerViewListener()
    }

    private fun handleSearchBar() {
        with(binding) {
            vehicleSearchEditText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Only the Done action starts a fresh first-page load with the typed text;
                        // other actions do nothing here.
                        viewModel.getVehicleList(vehicleSearchEditText.text.toString())
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                false
            }

            // Clearing the text does not reload; the list keeps the last search until Done, a
            // refresh or onResume.
            vehicleSearchBar.setEndIconOnClickListener {
                vehicleSearchEditText.text?.clear()
                vehicleSearchEditText.clearFocus()
            }
        }
    }

    private fun handleCaptions() {
        val subDetailsAdapter = HistorySubDetailsAdapter()
        // The captions come from the mapper alone, not from the view model, so they never change
        // after the view is built.
        subDetailsAdapter.submitList(HistoryCaptionsListMapper.mapHistoryCaptionsList())
        binding.historyCaptionsRecyclerVie.adapter = subDetailsAdapter
    }

    private fun handleSwipeRefresh() {
        with(binding.swipeRefresh) {
            setColorSchemeResources(R.color.primary_color)
            setOnRefreshListener {
                refreshList()
            }
        }
    }

    private fun refreshList() {
        viewModel.getVehicleList(binding.vehicleSearchEditText.text.toString())
    }

    private fun handleRecyclerViewListener() {
        with(binding) {
            vehicleRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Bottom of the list reached: request the next page
                    if (!vehicleRecyclerView.canScrollVertically(1)) {
                        // canScrollVertically(1) is also false when the items fit on screen, and
                        // this runs on every scroll callback at the end, so several next-page
                        // requests can arrive before a page lands.
                        viewModel.getVehicleListNextPage()
                    }
                }
            })
        }
    }

    override fun handleObserver(owner: LifecycleOwner) {
        super.handleObserver(owner)

        // Every retry reads the search field as it is now, which may differ from the text of the
        // load that failed.
        viewModel.vehicleListLiveData.onPostValue(
            owner,
            onError = { throwable ->
                showBaseDialog(
                    message = getString(R.string.vehicle_list_failure),
                    positiveButtonText = getString(R.string.yes_button_text),
                    negativeButtonText = getString(R.string.no_button_text),
                    positiveAction = {
                        viewModel.getVehicleList(binding.vehicleSearchEditText.text.toString())
                    }
                )
            },
            onLoading = {
                handleVehicleListLoading()
            },
            onSuccess = { vehicleList ->
                handleVehicleListSuccess(vehicleList)
            }
        )

        viewModel.vehicleListNextPageLiveData.onPostValue(
            owner,
            onError = { throwable ->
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
                adapter.submitList(adapter.currentList + vehicleListNextPage)
            }
        )

    }

    private fun handleVehicleListLoading() {
        enableLoading()
        // The pull-to-refresh spinner is hidden as soon as loading starts, leaving only the
        // loading indicator from enableLoading.
        binding.swipeRefresh.isRefreshing = false
    }

    private fun handleVehicleListSuccess(vehicleList: List<VehicleListItemModel>) {
        // Re-checks the empty-state text against the adapter's list after each full load, not only
        // at view creation; the list is diffed in the background, so only once it is committed,
        // and only while the view is there (a new view checks it in onViewCreated).
        adapter.submitList(vehicleList) { if (view != null) handleRecyclerView() }
        // The click listener is set again on every successful full load, so no item click leads
        // anywhere before the first success.
        adapter.itemClickListener = { vehicleData ->
            navigateToHistoryDetails(vehicleData)
        }
    }

    private fun navigateToHistoryDetails(vehicleData: VehicleListItemModel) {
        // With a null token the click is ignored.
        viewModel.token?.let { token ->
            navDirections.navigateToHistoryDetails(vehicleData, token)
        }
    }

    private fun handleRecyclerView() {
        binding.apply {
            vehicleRecyclerView.adapter = adapter
            // For example, a search that returns zero vehicles gives an empty currentList, so the
            // not-found text becomes VISIBLE.
            vehicleNotFoundTextView.visibility =
                if (adapter.currentList.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getUserLocation() {
        // The location is only stored in the view model; nothing in this fragment reads it back.
        activity?.getUserLocationSafely { location ->
            viewModel.latitude = location.latitude
            viewModel.longitude = location.longitude
            viewModel.speed = location.speed
        }
    }

    override fun onResume() {
        super.onResume()
        // A null or empty token skips the reload, so nothing is fetched on resume before a token
        // exists.
        if (!viewModel.token.isNullOrEmpty()) {
            refreshList()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list lets go of it; a new view attaches it again.
        binding.vehicleRecyclerView.adapter = null
        super.onDestroyView()
        // Runs on every view teardown, not only when the fragment itself is destroyed.
        viewModel.clearViewStates()
    }

}
