/*
 * Shows a history detail summary as two lists, info rows and speed rows, taken from a
 * HistoryDetailsViewModel shared with the hosting activity. Once observers are set up, each list
 * the view model delivers builds a fresh adapter, which is filled and attached to its
 * RecyclerView. A tap on the first info row goes back to the shared view model, which opens date
 * selection.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.summary

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentHistoryDetailsSummaryBinding
import org.mimedex.monitoramento.app.feature.history.domain.model.HistorySummaryListItemModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.main.HistoryDetailsViewModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.summary.adapter.HistorySummaryInfoAdapter
import org.mimedex.monitoramento.app.feature.history.presentation.details.summary.adapter.HistorySummarySpeedAdapter

class HistoryDetailsSummaryFragment : BaseFragment(R.layout.fragment_history_details_summary) {
    /**
     * Bound lazily through requireView(), so it can only be read once the view exists, as it does
     * in the observer callbacks.
     */
    private val binding: FragmentHistoryDetailsSummaryBinding by FragmentBindingProperty { fragment ->
        fragment.requireView().bind(
            FragmentHistoryDetailsSummaryBinding::class.java
        )
    }

    /**
     * Both the store and the saved-state owner are the activity, so any fragment of that activity
     * that asks the same way gets this same instance.
     */
    private val sharedViewModel: HistoryDetailsViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    override fun handleObserver(owner: LifecycleOwner) {
        super.handleObserver(owner)
        // Each delivered list replaces the adapter outright rather than updating the one already
        // attached.
        sharedViewModel.historySummaryInfoLiveData.onPostValue(owner) { handleHistorySummaryInfoAdapter(it) }
        sharedViewModel.historySummarySpeedLiveData.onPostValue(owner) { handleHistorySummarySpeedAdapter(it) }
    }


    private fun handleHistorySummaryInfoAdapter(list: List<HistorySummaryListItemModel>) {
        val adapter = HistorySummaryInfoAdapter().apply {
            summaryList = list
        }

        binding.historySummaryInfoRecyclerView.adapter = adapter

        // The listener is set after the adapter is attached, which still works because the lambda
        // is only read when a row is tapped.
        adapter.itemClickListener = {
            sharedViewModel.openDateSelectionOption()
        }
    }

    private fun handleHistorySummarySpeedAdapter(list: List<HistorySummaryListItemModel>) {
        val adapter = HistorySummarySpeedAdapter().apply {
            summaryList = list
        }

        binding.historySummarySpeedRecyclerView.adapter = adapter
    }
}
