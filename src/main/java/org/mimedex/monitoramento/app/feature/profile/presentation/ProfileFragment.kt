/*
 * Shows the profile screen. It sets up a toolbar with a title and a back button, then fills the
 * name fields from the view model's profile state. The view model starts loading in its own init
 * block, so the fragment only observes the result. handleObserver, an override from BaseFragment,
 * sends error states to a generic dialog and success states to fillFields, which writes into the
 * bound views.
 */
package org.mimedex.monitoramento.app.feature.profile.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.domain.model.ProfileDataModel
import org.mimedex.monitoramento.app.common.extensions.popBackStack
import org.mimedex.monitoramento.app.common.extensions.showGenericErrorDialog
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentProfileBinding

class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    // Binds the fragment's root view once it has been created
    private val binding: FragmentProfileBinding by FragmentBindingProperty { fragment ->
        fragment.requireView().bind(FragmentProfileBinding::class.java)
    }

    /**
     * Obtained through Koin's viewModel delegate, so it survives configuration changes and the
     * profile is not fetched again.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so requireView inside the binding delegate has a view to
        // bind.
        handleToolbar()
    }

    private fun handleToolbar() {
        binding.toolbar.apply {
            screenTitle.text = getString(R.string.edit_profile_title)

            backButton.setOnClickListener {
                // The back button leaves this screen through the popBackStack extension.
                popBackStack()
            }
        }
    }

    override fun handleObserver(owner: LifecycleOwner) {
        // The first callback handles error states and the second handles success states.
        // fillFields is passed as a function reference.
        viewModel.profileLiveData.onPostValue(
            owner = owner,
            onError = {
                showGenericErrorDialog()
            },
            onSuccess = ::fillFields,
        )
    }

    private fun fillFields(profileDataModel: ProfileDataModel) {
        binding.apply {
            // Uses only the first character of the name as the avatar initial. For example, the
            // name "Ana" shows "A".
            userInitialsTextView.text =
                profileDataModel.name.first().toString()
            // The editable field gets the full name, unlike the single-letter initial above.
            nameEditText.setText(profileDataModel.name)
        }
    }
}
