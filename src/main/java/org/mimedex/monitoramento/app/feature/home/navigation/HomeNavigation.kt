/*
 * Wraps one Fragment and turns each home-screen navigation request into a generated direction
 * leaving the home destination. That direction is passed to the fragment's navigate extension.
 */
package org.mimedex.monitoramento.app.feature.home.navigation

import androidx.fragment.app.Fragment
import org.mimedex.monitoramento.app.common.domain.model.VehicleListItemModel
import org.mimedex.monitoramento.app.common.extensions.navigate
import org.mimedex.monitoramento.app.feature.home.presentation.HomeFragmentDirections

class HomeNavigation(
    private val fragment: Fragment,
) {
    /**
     * Arguments are passed positionally, so their order must match the generated action. The three
     * Booleans share a type, so swapping any two would still compile.
     */
    fun navigateToVehicleDetails(
        vehicleData: VehicleListItemModel,
        token: String,
        isCostumer: Boolean,
        hasTempLinkPermission: Boolean,
        hasCommandPermission: Boolean,
    ) {
        fragment.navigate(
            HomeFragmentDirections.actionHomeFragmentToVehicleDetailsFragment(
                vehicleData,
                token,
                isCostumer,
                hasTempLinkPermission,
                hasCommandPermission,
            ),
        )
    }

    /**
     * History details takes only the vehicle and token, with no permission flags.
     */
    fun navigateToHistoryDetails(
        vehicleData: VehicleListItemModel,
        token: String,
    ) {
        fragment.navigate(
            HomeFragmentDirections.actionHomeFragmentToHistoryDetailsFragment(
                vehicleData,
                token,
            ),
        )
    }

    /**
     * Notification, profile and change-password actions take no arguments.
     */
    fun navigateToNotification() {
        fragment.navigate(
            HomeFragmentDirections.actionHomeFragmentToNotificationFragment(),
        )
    }

    fun navigateToProfile() {
        fragment.navigate(
            HomeFragmentDirections.actionHomeFragmentToProfileFragment(),
        )
    }

    fun navigateToChangePassword() {
        fragment.navigate(
            HomeFragmentDirections.actionHomeFragmentToChangePasswordFragment(),
        )
    }
}
