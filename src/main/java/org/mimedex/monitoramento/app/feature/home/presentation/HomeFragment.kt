/*
 * Hosts four tab screens in one container under a bottom navigation bar, switching tabs by hiding
 * and showing child fragments instead of replacing them. onViewCreated first adds any tab not yet
 * held by the child fragment manager, then picks the active tab, icon and label, and only then
 * installs the selection listener. Each selection hides the active fragment, shows the chosen one,
 * sets or hides the toolbar title, and tints the chosen icon and label white and the previous pair
 * gray. The three lateinit fields hold the current tab and must be set before any selection or
 * tint change reads them.
 */
package org.mimedex.monitoramento.app.feature.home.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.extensions.getColorStateListValue
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentHomeBinding
import org.mimedex.monitoramento.app.feature.history.presentation.history.HistoryFragment
import org.mimedex.monitoramento.app.feature.home.navigation.HomeNavigation
import org.mimedex.monitoramento.app.feature.map.presentation.MapFragment
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.VehicleFragment

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    // Binds the already inflated fragment view to FragmentHomeBinding
    private val binding: FragmentHomeBinding by FragmentBindingProperty { fragment: Fragment ->
        bind(fragment.requireView(), FragmentHomeBinding::class.java)
    }
    /**
     * Injected with this fragment as its parameter; used only by the toolbar notification button.
     */
    private val navDirections: HomeNavigation by inject(parameters = { parametersOf(this) })
    // After a rotation or a process restore the child manager already holds the tabs, with their
    // hidden states, so those are used instead of new ones.
    private val menuFragment by lazy { restoredTab() ?: MenuFragment() }
    private val vehicleFragment by lazy { restoredTab() ?: VehicleFragment() }
    private val historyFragment by lazy { restoredTab() ?: HistoryFragment() }
    private val mapFragment by lazy { restoredTab() ?: MapFragment() }
    /**
     * Set by setInitialViewState: the vehicle tab, the only child added without being hidden, or
     * else the tab that was shown before the view was recreated.
     */
    private lateinit var activeFragment: Fragment
    private lateinit var activeIcon: AppCompatImageView
    private lateinit var activeTextView: AppCompatTextView

    /**
     * Returns the first child fragment of type T already held by childFragmentManager, or null
     * when there is none, as on first creation.
     */
    private inline fun <reified T : Fragment> restoredTab() =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomNav()
        handleNotificationClick()
    }

    private fun handleNotificationClick() {
        binding.homeToolbar.notificationButton.setOnClickListener {
            navDirections.navigateToNotification()
        }
    }

    private fun setupBottomNav() {
        // Must run before setInitialViewState: on first creation the vehicle tab has just been
        // added without hide, so its isHidden is false and it becomes the active tab.
        handleFragmentVisibility()
        setInitialViewState()

        // The listener is installed only after the active state exists; setting selectedItemId in
        // setInitialViewState happens before this, so it cannot trigger a selection that would
        // read an unset activeFragment.
        with(binding) {
            homeBottomNav.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.vehicleBottomNav -> {
                        // No title is passed, so the toolbar title is hidden for the vehicle tab.
                        handleFragmentTitle()
                        handleFragmentTransaction(vehicleFragment)
                        handleSelectedItem(selectedIcon = vehicleIcon, selectedTextView = vehicleTextView)
                    }
                    R.id.mapBottomNav -> {
                        handleFragmentTitle(getString(R.string.map_title))
                        handleFragmentTransaction(mapFragment)
                        handleSelectedItem(selectedIcon = mapIcon, selectedTextView = mapTextView)
                    }
                    R.id.historyBottomNav -> {
                        handleFragmentTitle(getString(R.string.history_title))
                        handleFragmentTransaction(historyFragment)
                        handleSelectedItem(selectedIcon = historyIcon, selectedTextView = historyTextView)
                    }
                    R.id.menuBottomNav -> {
                        handleFragmentTitle(getString(R.string.menu_title))
                        handleFragmentTransaction(menuFragment)
                        handleSelectedItem(selectedIcon = menuIcon, selectedTextView = menuTextView)
                    }
                }

                // Returning true marks the item as selected; an id not in the when changes nothing
                // but is still accepted.
                true
            }
        }
    }

    private fun handleFragmentTitle(title: String? = null) {
        val titleView = binding.homeToolbar.screenTitle

        // Null, empty or blank titles hide the view with GONE, so it takes no space in the
        // toolbar.
        if (title.isNullOrBlank()) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
    }

    private fun handleFragmentVisibility() {
        // Each isAdded check keeps a restored tab from being added to the container a second time.
        if (!menuFragment.isAdded) addAndHideFragment(menuFragment)

        // Only the vehicle tab is added without hide, which makes it the visible tab on first
        // creation.
        if (!vehicleFragment.isAdded) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.homeFragmentContainer, vehicleFragment)
                .commit()
        }
        if (!historyFragment.isAdded) addAndHideFragment(historyFragment)

        if (!mapFragment.isAdded) addAndHideFragment(mapFragment)
    }

    /**
     * Hide and show go in one transaction so the swap is applied together; activeFragment is
     * updated right away, even though commit only schedules the transaction.
     */
    private fun handleFragmentTransaction(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .hide(activeFragment)
            .show(fragment)
            .commit()

        activeFragment = fragment
    }

    /**
     * Add and hide are committed together, so the tab enters the container already hidden.
     */
    private fun addAndHideFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .add(R.id.homeFragmentContainer, fragment)
            .hide(fragment)
            .commit()
    }

    private fun setInitialViewState() {
        // A vehicle tab that is not hidden means either first creation or that it was the tab
        // showing before recreation; otherwise the previously visible tab is restored.
        if (!vehicleFragment.isHidden) {
            binding.homeBottomNav.selectedItemId = R.id.vehicleBottomNav
            activeFragment = vehicleFragment
            activeIcon = binding.vehicleIcon
            activeTextView = binding.vehicleTextView
            // Here activeIcon and the selected icon are the same view, so handleActiveItem grays
            // nothing.
            handleSelectedItem(selectedIcon = activeIcon, selectedTextView = activeTextView)
        } else {
            setViewPreviousState()
        }
    }

    private fun handleSelectedItem(selectedIcon: AppCompatImageView, selectedTextView: AppCompatTextView) {
        selectedIcon.apply { imageTintList = getColorStateListValue(R.color.white) }
        selectedTextView.apply { setTextColor(ContextCompat.getColor(requireContext(), R.color.white)) }
        handleActiveItem(selectedIcon = selectedIcon, selectedTextView = selectedTextView)
    }

    private fun handleActiveItem(selectedIcon: AppCompatImageView, selectedTextView: AppCompatTextView) {
        // Views are compared by id: switching from vehicle to map grays vehicleIcon and
        // vehicleTextView, while reselecting the same item leaves it white.
        if (activeIcon.id != selectedIcon.id)
            activeIcon.apply { imageTintList = getColorStateListValue(R.color.gray) }
        if (activeTextView.id != selectedTextView.id)
            activeTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

        // The chosen pair becomes the one grayed on the next selection of a different item.
        activeIcon = selectedIcon
        activeTextView = selectedTextView
    }

    private fun setViewPreviousState() {
        with(binding) {
            // Checks run in the order menu, vehicle, history, map, and a later match overwrites an
            // earlier one, so if several tabs are visible the last one checked wins.
            if (!menuFragment.isHidden) {
                activeFragment = menuFragment
                activeIcon = menuIcon
                activeTextView = menuTextView
                handleFragmentTitle(getString(R.string.menu_title))
            }

            if (!vehicleFragment.isHidden) {
                activeFragment = vehicleFragment
                activeIcon = vehicleIcon
                activeTextView = vehicleTextView
                handleFragmentTitle()
            }

            if (!historyFragment.isHidden) {
                activeFragment = historyFragment
                activeIcon = historyIcon
                activeTextView = historyTextView
                handleFragmentTitle(getString(R.string.history_title))
            }

            if (!mapFragment.isHidden) {
                activeFragment = mapFragment
                activeIcon = mapIcon
                activeTextView = mapTextView
                handleFragmentTitle(getString(R.string.map_title))
            }
        }

        // Tints the restored pair white; since activeIcon was just set to the same views, nothing
        // is grayed.
        handleSelectedItem(selectedIcon = activeIcon, selectedTextView = activeTextView)
    }
}
