/*
 * Shows the signed-in user's settings menu: a main list and an "About" list share one screen, and
 * only one of them is visible at a time. Clicks on main items go to navigation, to choice dialogs
 * that save through the view model, or to a logout confirmation. Observers set up in
 * handleObserver fill both lists, the user name, the profile logo and the logout result from view
 * model LiveData. The two adapters live as long as the fragment, while the view binding is tied to
 * the current view.
 */
package org.mimedex.monitoramento.app.feature.menu.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.mimedex.monitoramento.app.BuildConfig
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.BaseFragment
import org.mimedex.monitoramento.app.common.extensions.openLinkOnBrowser
import org.mimedex.monitoramento.app.common.extensions.showBaseDialog
import org.mimedex.monitoramento.app.common.extensions.showGenericErrorDialog
import org.mimedex.monitoramento.app.common.extensions.showMapTypeDialog
import org.mimedex.monitoramento.app.common.extensions.showNotificationSoundTypeDialog
import org.mimedex.monitoramento.app.common.extensions.toBitmap
import org.mimedex.monitoramento.app.common.utils.navigation.navDirections
import org.mimedex.monitoramento.app.common.utils.view_binding.bind
import org.mimedex.monitoramento.app.common.utils.view_binding.fragment.FragmentBindingProperty
import org.mimedex.monitoramento.app.databinding.FragmentMenuBinding
import org.mimedex.monitoramento.app.feature.home.navigation.HomeNavigation
import org.mimedex.monitoramento.app.feature.menu.domain.model.AboutOptionModel
import org.mimedex.monitoramento.app.feature.menu.domain.model.MainMenuOptionModel
import org.mimedex.monitoramento.app.feature.menu.presentation.adapter.MenuListAdapter

class MenuFragment : BaseFragment(R.layout.fragment_menu) {

    /**
     * Binds lazily to the fragment's current view through requireView, so it may only be read
     * while a view exists.
     */
    private val binding: FragmentMenuBinding by FragmentBindingProperty { fragment: Fragment ->
        fragment.requireView().bind(FragmentMenuBinding::class.java)
    }
    private val navDirections: HomeNavigation by navDirections()
    private val viewModel: MenuViewModel by viewModel()
    /**
     * The two adapters are separate instances of the same class, so each list keeps its own items
     * and click listener.
     */
    private val adapter: MenuListAdapter by lazy { MenuListAdapter() }
    private val aboutAdapter: MenuListAdapter by lazy { MenuListAdapter() }


    /**
     * Click listeners are set on the adapters before the adapters are attached to the lists. Data
     * arrives separately through handleObserver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleButtonClick()
        handleRecyclerView()
        handleAppVersion()
    }

    private fun handleRecyclerView() {
        binding.menuRecyclerView.adapter = adapter
        binding.aboutRecyclerView.adapter = aboutAdapter
    }

    private fun handleButtonClick() {
        binding.menuHeader.editProfileButton.setOnClickListener { navDirections.navigateToProfile() }

        handleAdapterItemClick()
        handleAboutAdapterItemClick()
    }

    /**
     * Each branch compares the clicked item for equality with a newly built option, so which
     * branch runs depends on how these models define equals. An item that matches no branch does
     * nothing.
     */
    private fun handleAdapterItemClick() {
        adapter.itemClickListener = {
            when(it) {
                MainMenuOptionModel.ChangePassword() -> navDirections.navigateToChangePassword()

                MainMenuOptionModel.DefaultMap() -> handleDefaultMapSelection()

                MainMenuOptionModel.DefaultPushSound() -> handleDefaultPushSound()

                // "About" opens no new screen. It hides the main list and shows the about list in
                // the same view; the Back item reverses this.
                MainMenuOptionModel.About() -> {
                    binding.apply {
                        menuRecyclerView.isGone = true
                        aboutRecyclerView.isVisible = true
                    }
                }

                MainMenuOptionModel.Exit() -> handleLogout()
            }
        }
    }

    private fun handleAboutAdapterItemClick() {
        aboutAdapter.itemClickListener = {
            when(it) {
                AboutOptionModel.UseTerms() -> {
                    // The link comes from the clicked item itself, so each about option opens its
                    // own url.
                    openLinkOnBrowser(url = it.url)
                }

                AboutOptionModel.PrivacyPolicy() -> {
                    openLinkOnBrowser(url = it.url)
                }

                AboutOptionModel.Contract() -> {
                    openLinkOnBrowser(url = it.url)
                }

                AboutOptionModel.Back() -> {
                    binding.apply {
                        menuRecyclerView.isVisible = true
                        aboutRecyclerView.isGone = true
                    }
                }
            }
        }
    }

    /**
     * The dialog starts on the sound type the view model currently holds. The choice is saved only
     * when the positive button is pressed.
     */
    private fun handleDefaultPushSound() {
        showNotificationSoundTypeDialog(
            notificationSoundType = viewModel.notificationSoundType,
            positiveAction = { viewModel.saveDefaultNotificationSoundType(it) }
        )
    }

    /**
     * This works the same way as the sound dialog: it starts on the current map type, and only the
     * positive action saves the choice.
     */
    private fun handleDefaultMapSelection() {
        showMapTypeDialog(
            mapType = viewModel.mapType,
            positiveAction = { viewModel.saveDefaultMapType(it) }
        )
    }

    /**
     * Confirming calls logout only. Leaving the screen waits for logoutLiveData to report success,
     * or an error dialog is shown if it fails.
     */
    private fun handleLogout() {
        showBaseDialog(
            title = getString(R.string.logout_dialog_title),
            message = getString(R.string.logout_dialog_message),
            positiveButtonText = getString(R.string.dialog_positive_button),
            negativeButtonText = getString(R.string.dialog_negative_button),
            positiveAction = { viewModel.logout() },
            isCancelable = true
        )
    }

    private fun handleAppVersion() {
        binding.versionTextView.text = getString(R.string.app_version, BuildConfig.VERSION_NAME)
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so the old lists let go of them; a new view attaches them
        // again.
        binding.menuRecyclerView.adapter = null
        binding.aboutRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Each LiveData is observed with the given owner. The success callbacks write straight to the
     * binding, so the owner must not outlive the view.
     */
    override fun handleObserver(owner: LifecycleOwner) {
        viewModel.menuLiveData.onPostValue(
            owner = owner,
            onSuccess = { adapter.submitList(it) }
        )

        viewModel.aboutMenuLiveData.onPostValue(
            owner = owner,
            onSuccess = { aboutAdapter.submitList(it) }
        )

        viewModel.userNameLiveData.onPostValue(
            owner = owner,
            onError = { binding.menuHeader.userNameTextView.isGone = true },
            onSuccess = { binding.menuHeader.userNameTextView.text = it }
        )

        viewModel.logoutLiveData.onPostValue(
            owner = owner,
            onError = { showGenericErrorDialog() },
            onSuccess = { navigateToLogin() }
        )

        viewModel.logoLiveData.onPostValue(
            owner = owner,
            onSuccess = {
                if (it.isNotBlank()) {
                    runCatching {
                        binding.menuHeader.profileImageView.setImageBitmap(it.toBitmap())
                    }.getOrElse {
                        binding.menuHeader.profileImageView.setImageResource(R.drawable.ic_launcher_foreground)
                    }
                }
            }
        )
    }
}
