/*
 * Shows a vehicle's history route as a list. When the shared HistoryDetailsViewModel publishes
 * route data, the fragment builds a HistoryRouteAdapter from it and attaches it to the recycler
 * view. Tapped items go back to the same view model's showVehicleLocation.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.route

import androidx.lifecycle.LifecycleOwner
import kotlin.Pair
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentHistoryDetailsRouteBinding
import org.mimedex.monitoramento.app.feature.history.domain.model.HistoryDetailsListItemModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.HistoryDetailsViewModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.adapter.HistoryRouteAdapter
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.model.HistoryTypeEnum

class HistoryDetailsRouteFragment : BaseFragment(R.layout.fragment_history_details_route) {

    /**
     * The lambda calls requireView, which throws when the fragment has no view, so binding may
     * only be read while the view exists.
     */
    private val binding: FragmentHistoryDetailsRouteBinding by FragmentBindingProperty { fragment ->
        fragment.requireView().bind(FragmentHistoryDetailsRouteBinding::class.java)
    }

    // Shared with the hosting activity so all history detail tabs use the same view model
    private val sharedViewModel: HistoryDetailsViewModel by sharedViewModel()

    override fun handleObserver(owner: LifecycleOwner) {
        super.handleObserver(owner)

        // Every emission rebuilds the list from scratch through handleAdapter instead of updating
        // the current adapter.
        sharedViewModel.historyRouteLiveData.onPostValue(owner) { list ->
            handleAdapter(list)
        }
    }

    /**
     * The pair's first value is the item list and its second the HistoryTypeEnum the adapter
     * receives as its type. The new adapter replaces any previous one on the recycler view.
     */
    private fun handleAdapter(list: Pair<List<HistoryDetailsListItemModel>, HistoryTypeEnum>) {
        val historyRouteAdapter = HistoryRouteAdapter().apply {
            this.list = list.first
            type = list.second
        }
        binding.historyDetailsRouteRecyclerView.adapter = historyRouteAdapter

        // The clicked item goes straight to the shared view model, so the hosting screen, not this
        // tab, reacts to it.
        historyRouteAdapter.itemClickListener = {
            sharedViewModel.showVehicleLocation(it)
        }
    }
}
