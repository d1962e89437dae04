/*
 * Shared base for screens that inflates the given layout and runs setup hooks once the view
 * exists. It also implements the view-state callbacks that show a blocking progress indicator and
 * react to unauthorized or connection errors. On each onViewCreated, subclasses get
 * handleObserver, getUserLocation and requestNotificationPermissions in that order. An
 * unauthorized error wipes stored auth data through BaseViewModel, then sends the user to login
 * through BaseNavigation with a message.
 */
package org.mimedex.monitoramento.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.extensions.disableMainProgressBar
import org.mimedex.monitoramento.app.common.extensions.disableScreenClick
import org.mimedex.monitoramento.app.common.extensions.enableMainProgressBar
import org.mimedex.monitoramento.app.common.extensions.enableScreenClick
import org.mimedex.monitoramento.app.common.extensions.hideKeyboard
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.utils.navigation.navDirections
import org.mimedex.monitoramento.app.common.utils.view_state.ViewStateListener

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId),
    ViewStateListener, KoinComponent {

    private val baseNavigation: BaseNavigation by navDirections()
    /**
     * Resolved by Koin on first access, so the view model is created only when an unauthorized
     * error is handled.
     */
    private val viewModel: BaseViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        // Observers are tied to the view lifecycle rather than the fragment, so they stop when the
        // view is destroyed and are not registered twice when the view is recreated from the back
        // stack.
        handleObserver(viewLifecycleOwner)
        getUserLocation()
        requestNotificationPermissions()
    }

    /**
     * Touches are blocked while loading so the user cannot start another action mid-request; a
     * matching disableLoading call is required to restore input.
     */
    override fun enableLoading() {
        enableMainProgressBar()
        disableScreenClick()
    }

    override fun disableLoading() {
        disableMainProgressBar()
        enableScreenClick()
    }

    open fun handleObserver(owner: LifecycleOwner) {}
    open fun requestNotificationPermissions() {}
    open fun getUserLocation() {}

    open fun navigateToLogin() {
        baseNavigation.navigateToLogin()
    }

    override fun handleUnauthorizedException() {
        // Stored data is cleared before navigating, so the login screen does not start with the
        // rejected session.
        viewModel.clearLocalUserData()
        baseNavigation.navigateToLogin(getString(R.string.unauthorized))
    }

    override fun handleMissingConnectionException() {
        showBaseDialog(message = getString(R.string.cant_connect_with_server))
    }
}
