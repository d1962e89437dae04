/*
 * Runs the login screen. It shows any failure message passed in the navigation arguments, sends
 * each text edit to the view model for per-field validation, and starts login from the button or
 * the keyboard's done action. Results come back through view model live data observed in
 * handleObserver, which sets or clears error states on both input fields, makes the login button
 * clickable again, and either navigates home or shows the policy-and-terms dialog. The button is
 * made unclickable when login starts, and the error callbacks and the dialog's negative action
 * make it clickable again. Location fixes are copied into view model fields.
 */
package org.mimedex.monitoramento.app.feature.authentication.presentation.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.exceptions.MissingConnectionException
import org.mimedex.monitoramento.app.common.exceptions.getExceptionMessage
import org.mimedex.monitoramento.app.common.extensions.getUserLocationSafely
import org.mimedex.monitoramento.app.common.extensions.hasError
import org.mimedex.monitoramento.app.common.extensions.hideKeyboard
import org.mimedex.monitoramento.app.common.extensions.openLinkOnBrowser
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.extensions.showPolicyAndTermsDialog
import org.mimedex.monitoramento.app.common.utils.navigation.navDirections
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.databinding.FragmentLoginBinding
import org.mimedex.monitoramento.app.feature.authentication.navigation.AuthNavigation

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    /**
     * The lambda binds from requireView(), which throws when the fragment has no view, so binding
     * must only be read while the view exists.
     */
    internal val binding: FragmentLoginBinding by FragmentBindingProperty { fragment: Fragment ->
        fragment.requireView().bind(FragmentLoginBinding::class.java)
    }
    private val navDirections: AuthNavigation by navDirections()
    private val navArgs: LoginFragmentArgs by navArgs()
    internal val viewModel: LoginViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The failure dialog is shown before any listener is attached, so it appears even if the
        // user never touches the form.
        handleNavArgs()
        handleClickListener()
        handleTextWatcher()
        handleActionListener()
    }

    private fun handleNavArgs() {
        // A null or empty message skips the dialog entirely.
        if (!navArgs.authFailureMessage.isNullOrEmpty()) {
            showBaseDialog(message = navArgs.authFailureMessage, isCancelable = true)
        }
    }

    private fun handleClickListener() {
        binding.loginButton.setOnClickListener {
            doLogin()
        }
        binding.forgotPasswordButton.setOnClickListener {
            navDirections.navigateToForgotPassword()
        }
    }

    private fun handleTextWatcher() {
        binding.loginEditText.doAfterTextChanged {
            // Every edit revalidates the whole field text, and the verdict arrives later through
            // loginLiveData rather than as a return value.
            viewModel.validateLogin(it.toString())
        }
        binding.passwordEditText.doAfterTextChanged {
            viewModel.validatePassword(it.toString())
        }
    }

    private fun handleActionListener() {
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Revalidates the current text before submitting. Returning true consumes the
                    // done action, while any other action returns false so the system handles it.
                    viewModel.validatePassword(binding.passwordEditText.text.toString())
                    hideKeyboard()
                    doLogin()
                    true
                }
                else -> false
            }
        }
    }

    private fun doLogin() {
        viewModel.login()
        // The button stays unclickable until an auth, login or password error, or the dialog's
        // negative action, makes it clickable again.
        binding.loginButton.isClickable = false
        binding.loginContainer.clearFocus()
    }

    override fun handleObserver(owner: LifecycleOwner) {
        // Only an auth error makes the button clickable again here, because a success leaves the
        // screen.
        viewModel.authLiveData.onPostValue(owner, onError = {
            binding.loginButton.isClickable = true
            handleAuthError(it)
        }, onSuccess = {
            navDirections.navigateToHome()
        })

        // Login and password results share the same handling. An error highlights only its own
        // field, but a success clears error states on both fields.
        viewModel.loginLiveData.onPostValue(
            owner,
            onError = {
                binding.loginInputLayout.hasError(true)
                binding.loginEditText.hasError(true)

                binding.errorEditText.setText(getString(R.string.empty_string))
                binding.loginButton.isClickable = true
            }, onSuccess = {
                resetInputStates()
                binding.errorEditText.setText(getString(R.string.empty_string))
            }
        )

        viewModel.passwordLiveData.onPostValue(
            owner,
            onError = {
                binding.passwordInputLayout.hasError(true)
                binding.passwordEditText.hasError(true)

                binding.errorEditText.setText(getString(R.string.empty_string))
                binding.loginButton.isClickable = true
            },
            onSuccess = {
                resetInputStates()
                binding.errorEditText.setText(getString(R.string.empty_string))
            }
        )

        // The positive action writes the accepted terms back into the emitted object before
        // handing that object to acceptPolicyAndTerms.
        viewModel.policyAndTermsLiveData.onPostValue(owner) {
            showPolicyAndTermsDialog(
                policyAndTerms = it.policyAndTerms,
                policyAndTermsAction = { url -> openLinkOnBrowser(url) },
                positiveAction = { terms ->
                    it.policyAndTerms = terms
                    viewModel.acceptPolicyAndTerms(it)
                },
                negativeAction = {
                    binding.loginButton.isClickable = true
                }
            )
        }
    }

    private fun handleAuthError(throwable: Throwable) {
        when (throwable) {
            is MissingConnectionException -> {
            }
            else -> {
                // Any failure other than a missing connection marks both fields as in error and
                // shows the message derived from the throwable.
                binding.loginInputLayout.hasError(true)
                binding.loginEditText.hasError(true)

                binding.passwordInputLayout.hasError(true)
                binding.passwordEditText.hasError(true)


                binding.errorEditText.setText(getExceptionMessage(throwable))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Error highlighting is cleared whenever the fragment pauses, so it does not persist when
        // the screen is shown again.
        resetInputStates()
    }

    private fun resetInputStates() {
        binding.loginInputLayout.hasError(false)
        binding.loginEditText.hasError(false)

        binding.passwordInputLayout.hasError(false)
        binding.passwordEditText.hasError(false)
    }

    override fun getUserLocation() {
        // With no attached activity the call is skipped, so the view model keeps its previous
        // latitude, longitude and speed.
        activity?.getUserLocationSafely(callback = {
            viewModel.latitude = it.latitude
            viewModel.longitude = it.longitude
            viewModel.speed = it.speed
        })
    }
}
