/*
 * Lists a vehicle's history stops, reusing the HistoryRouteAdapter from the route tab. Each value
 * from the shared view model's historyStopsLiveData becomes a new adapter on the stops recycler
 * view, and taps are sent back to showVehicleLocation.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.stops

import androidx.lifecycle.LifecycleOwner
import kotlin.Pair
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentHistoryDetailsStopsBinding
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.HistoryDetailsViewModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.adapter.HistoryRouteAdapter
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.model.HistoryTypeEnum

class HistoryDetailsStopsFragment : BaseFragment(R.layout.fragment_history_details_stops) {

    /**
     * Because the view is fetched with requireView, reading binding before the view is created or
     * after it is destroyed throws.
     */
    private val binding: FragmentHistoryDetailsStopsBinding by FragmentBindingProperty { fragment ->
        fragment.requireView().bind(FragmentHistoryDetailsStopsBinding::class.java)
    }

    // Shared with the hosting activity so all history detail tabs use the same view model
    private val sharedViewModel: HistoryDetailsViewModel by sharedViewModel()

    /**
     * The super call runs first so observers set up by BaseFragment stay registered alongside the
     * stops observer.
     */
    override fun handleObserver(owner: LifecycleOwner) {
        super.handleObserver(owner)

        sharedViewModel.historyStopsLiveData.onPostValue(owner) { list ->
            handleAdapter(list)
        }
    }

    /**
     * This mirrors the route tab: list.first holds the stop items and list.second the type the
     * adapter uses to present them.
     */
    private fun handleAdapter(list: Pair<List<HistoryDetailsListItemModel>, HistoryTypeEnum>) {
        val historyRouteAdapter = HistoryRouteAdapter().apply {
            this.list = list.first
            type = list.second
        }
        binding.historyDetailsStopsRecyclerView.adapter = historyRouteAdapter

        // The listener is set after the adapter is attached, and it hands each tapped item to the
        // shared view model.
        historyRouteAdapter.itemClickListener = {
            sharedViewModel.showVehicleLocation(it)
        }
    }
}
