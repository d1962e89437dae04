/*
 * Shows the notification screen: a toolbar with back navigation, a swipe-to-refresh list and an
 * empty-state text. A swipe asks the view model for notifications, and handleObserver takes the
 * outcome from its live data, filling the adapter on success or showing a dialog on error, then
 * ends loading and the spinner. getUserLocation copies the device location into the view model's
 * fields.
 */
package org.mimedex.monitoramento.app.feature.notification.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.popBackStack
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentNotificationBinding
import org.mimedex.monitoramento.app.feature.notification.domain.model.NotificationListItemModel
import org.mimedex.monitoramento.app.feature.notification.presentation.adapter.NotificationListAdapter

class NotificationFragment : BaseFragment(R.layout.fragment_notification) {

    /**
     * requireView throws when the fragment has no view, so the binding can be read only while a
     * view exists, from onViewCreated onward.
     */
    private val binding: FragmentNotificationBinding by FragmentBindingProperty<FragmentNotificationBinding> { fragment ->
        fragment.requireView().bind(FragmentNotificationBinding::class.java)
    }

    private val viewModel: NotificationViewModel by viewModel()

    /**
     * lazy keeps one adapter per fragment instance, so each refresh swaps its list instead of
     * building a new adapter.
     */
    private val adapter by lazy { NotificationListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        handleSwipeRefresh()
        binding.notificationRecyclerView.adapter = adapter
    }

    private fun handleToolbar() = with(binding.toolbar) {
        screenTitle.text = getString(R.string.notification_title)
        backButton.setOnClickListener { popBackStack() }
    }

    private fun handleSwipeRefresh() = with(binding.swipeRefresh) {
        setColorSchemeResources(R.color.primary_color)
        setOnRefreshListener { viewModel.getNotifications() }
    }

    override fun handleObserver(owner: LifecycleOwner) {
        viewModel.notificationListLiveData.onPostValue(
            owner = owner,
            onError = { showBaseDialog() },
            onFinally = {
                disableLoading()
                binding.swipeRefresh.isRefreshing = false
            },
            onSuccess = ::handleRecyclerView
        )
    }

    private fun handleRecyclerView(notificationList: List<NotificationListItemModel>) {
        handleNotificationNotFoundText(notificationList)
        adapter.notificationList = notificationList
        // Setting the adapter again makes the RecyclerView rebuild its item views from the new
        // list.
        binding.notificationRecyclerView.adapter = adapter
    }

    private fun handleNotificationNotFoundText(notificationList: List<NotificationListItemModel>) =
        with(binding.notificationNotFoundTextView) {
            // An empty list shows the not-found text, and any other list removes it from layout
            // with GONE.
            visibility = if (notificationList.isEmpty()) View.VISIBLE else View.GONE
        }

    override fun getUserLocation() {
        // The safe call skips the location lookup when the fragment has no activity.
        activity?.getUserLocationSafely { location ->
            with(viewModel) {
                latitude = location.latitude
                longitude = location.longitude
                speed = location.speed
            }
        }
    }
}
