/*
 * Runs the splash screen. When the view is created it asks the view model whether a user is logged
 * in. It then observes two LiveData results. The login result routes to the login screen or to
 * home. The policy-and-terms result opens a dialog. Accepting hands the user and the stored auth
 * model back to the view model, while declining clears local data and returns to login. Location
 * callbacks fill the view model's coordinates and speed.
 */
package org.mimedex.monitoramento.app.feature.splash.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.exceptions.InitialAuthValidationException
import org.mimedex.monitoramento.app.common.exceptions.getExceptionMessage
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.openLinkOnBrowser
import org.mimedex.monitoramento.app.common.extensions.requestNotificationPermissions
import org.mimedex.monitoramento.app.common.extensions.showPolicyAndTermsDialog
import org.mimedex.monitoramento.app.common.utils.navigation.navDirections
import org.mimedex.monitoramento.app.feature.splash.navigation.SplashNavigation

class SplashFragment : BaseFragment(R.layout.fragment_splash) {

    val viewModel: SplashViewModel by viewModel()
    val navDirections: SplashNavigation by navDirections()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the check whose outcome arrives through loggedUserLiveData, which handleObserver
        // observes.
        viewModel.isUserLogged()
    }

    override fun handleObserver(owner: LifecycleOwner) {
        viewModel.loggedUserLiveData.onPostValue(
            owner,
            onError = { failure ->
                if (failure is InitialAuthValidationException) {
                    // Only an InitialAuthValidationException carries its message to the login
                    // screen; any other failure navigates without one.
                    navDirections.navigateToLogin(
                        authFailureMessage = getExceptionMessage(failure)
                    )
                } else {
                    navDirections.navigateToLogin()
                }
            },
            onSuccess = { _ ->
                navDirections.navigateToHome()
            }
        )

        // The value is a pair: first is the validated user, second is the stored auth model passed
        // along when accepting.
        viewModel.policyAndTermsLiveData.onPostValue(
            owner,
            onSuccess = { loggedUser ->
                loggedUser.first.let { user ->
                    val authModel = loggedUser.second
                    // Accepting writes the dialog's returned terms onto the user before sending it
                    // to the view model; declining clears stored data first, then shows login with
                    // the privacy-and-terms notice.
                    showPolicyAndTermsDialog(
                        policyAndTerms = user.policyAndTerms,
                        policyAndTermsAction = { url -> openLinkOnBrowser(url) },
                        positiveAction = { policyAndTerms ->
                            user.policyAndTerms = policyAndTerms

                            viewModel.acceptPolicyAndTerms(
                                validatedAuthModel = user,
                                authModel = authModel
                            )
                        },
                        negativeAction = {
                            viewModel.clearLocalData()

                            navDirections.navigateToLogin(
                                authFailureMessage = getString(R.string.privacy_and_terms_need)
                            )
                        }
                    )
                }
            }
        )
    }

    /**
     * Copies latitude, longitude and speed from each location callback into the view model;
     * nothing happens when the fragment has no activity.
     */
    override fun getUserLocation() {
        activity?.getUserLocationSafely(
            callback = { location ->
                viewModel.latitude = location.latitude
                viewModel.longitude = location.longitude
                viewModel.speed = location.speed
            }
        )
    }

    override fun requestNotificationPermissions() {
        // The request is skipped when the fragment is not attached to an activity.
        activity?.requestNotificationPermissions(1)
    }
}
