/*
 * Password-change screen: three text fields are checked by the view model as the user types, and a
 * button sends all three values for the change itself. Results come back through four LiveData
 * streams observed in handleObserver. Each field stream marks only its own field when it reports
 * an error, but any success clears the error marks on all three fields. A successful change shows
 * a dialog whose positive action leaves the screen.
 */
package org.mimedex.monitoramento.app.feature.change_password.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.exceptions.getExceptionMessage
import org.mimedex.monitoramento.app.common.extensions.hasError
import org.mimedex.monitoramento.app.common.extensions.popBackStack
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentChangePasswordBinding

class ChangePasswordFragment : BaseFragment(R.layout.fragment_change_password) {

    private val viewModel by viewModel<ChangePasswordViewModel>()
    /**
     * The binding is built from requireView(), so it may only be read once the fragment's view
     * exists, as in onViewCreated and the listeners set up from there.
     */
    private val binding by FragmentBindingProperty { fragment ->
        fragment.requireView().bind(FragmentChangePasswordBinding::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleToolbar()
        handleTextWatcher()
        handleClickListener()
    }

    private fun handleToolbar() {
        binding.toolbar.apply {
            screenTitle.text = getString(R.string.change_password_title)
            // Leaves the screen without sending anything; typed values are simply dropped.
            backButton.setOnClickListener {
                popBackStack()
            }
        }
    }

    private fun handleTextWatcher() {
        // afterTextChanged fires after every edit, so each field is validated on every keystroke
        // rather than only on submit.
        binding.currentPasswordEditText.addTextChangedListener(afterTextChanged = {
            viewModel.validateCurrentPassword(it.toString())
        })
        binding.newPasswordEditText.addTextChangedListener(afterTextChanged = {
            viewModel.validateNewPassword(it.toString())
        })
        binding.passwordConfirmationEditText.addTextChangedListener(afterTextChanged = {
            viewModel.validateConfirmationPassword(it.toString())
        })
    }

    private fun handleClickListener() {
        binding.changePasswordButton.setOnClickListener {
            // Sends the texts as they stand at click time, whatever the last per-field validation
            // reported.
            viewModel.changePassword(
                currentPassword = binding.currentPasswordEditText.text.toString(),
                newPassword = binding.newPasswordEditText.text.toString(),
                confirmationPassword = binding.passwordConfirmationEditText.text.toString()
            )
        }
    }

    override fun handleObserver(owner: LifecycleOwner) {
        // The error branch turns the throwable into a user-readable message, and the success
        // response is itself the dialog text. Only the dialog's positive action pops the back
        // stack, so the screen stays open until the user confirms.
        viewModel.changePasswordLiveData.onPostValue(
            owner,
            onError = { throwable ->
                showBaseDialog(message = getExceptionMessage(throwable))
            },
            onSuccess = { response ->
                showBaseDialog(
                    title = getString(R.string.dialog_success_title),
                    message = response,
                    positiveAction = {
                        popBackStack()
                    }
                )
            }
        )

        // Each validation stream passes its own layout and edit text to the error handler, so a
        // failing field is highlighted without touching the others.
        viewModel.currentPasswordLiveData.onPostValue(
            owner,
            onError = {
                handleTextFieldError(binding.currentPasswordInputLayout, binding.currentPasswordEditText)
            },
            onSuccess = {
                handleTextFieldSuccess()
            }
        )

        viewModel.newPasswordLiveData.onPostValue(
            owner,
            onError = {
                handleTextFieldError(binding.newPasswordInputLayout, binding.newPasswordEditText)
            },
            onSuccess = {
                handleTextFieldSuccess()
            }
        )

        viewModel.newPasswordConfirmationLiveData.onPostValue(
            owner,
            onError = {
                handleTextFieldError(binding.passwordConfirmationInputLayout, binding.passwordConfirmationEditText)
            },
            onSuccess = {
                handleTextFieldSuccess()
            }
        )
    }

    /**
     * Resets both the layout and the edit text of every field, so a success on one field also
     * clears marks left on the other two.
     */
    private fun handleTextFieldSuccess() {
        binding.currentPasswordInputLayout.hasError(false)
        binding.currentPasswordEditText.hasError(false)
        binding.newPasswordInputLayout.hasError(false)
        binding.newPasswordEditText.hasError(false)
        binding.passwordConfirmationInputLayout.hasError(false)
        binding.passwordConfirmationEditText.hasError(false)
    }

    /**
     * The layout and its edit text are flagged together so both views show the same error state.
     */
    private fun handleTextFieldError(inputLayout: TextInputLayout, editText: AppCompatEditText) {
        inputLayout.hasError(true)
        editText.hasError(true)
    }
}
