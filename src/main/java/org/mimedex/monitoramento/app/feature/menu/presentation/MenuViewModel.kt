/*
 * Backs the menu screen. On creation it loads the user's menu data, the saved default map type and
 * the saved notification sound, and exposes the menu data through read-only LiveData streams of
 * ViewState. A successful user-data load stores the token, posts the user name and logo, and
 * builds the main menu. The about submenu is built and posted only when policy-and-terms entries
 * exist. Saving a map type or sound updates the matching public field only after the save use case
 * reports success. Logout sends the stored token, then either clears local auth and posts success,
 * or posts the error.
 */
package org.mimedex.monitoramento.app.feature.menu.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTermsId
import org.mimedex.monitoramento.app.common.domain.use_case.ClearLocalAuthModelUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetDefaultMapTypeUseCase
import org.mimedex.monitoramento.app.common.domain.use_case.GetDefaultNotificationSoundTypeUseCase
import org.mimedex.monitoramento.app.common.extensions.asLiveData
import org.mimedex.monitoramento.app.common.extensions.postError
import org.mimedex.monitoramento.app.common.extensions.postSuccess
import org.mimedex.monitoramento.app.common.extensions.useCase
import org.mimedex.monitoramento.app.common.extensions.viewState
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState
import org.mimedex.monitoramento.app.feature.menu.domain.model.AboutOptionModel
import org.mimedex.monitoramento.app.feature.menu.domain.model.MainMenuOptionModel
import org.mimedex.monitoramento.app.feature.menu.domain.model.MenuOptionModel
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.GetUserMenuUseCase
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.LogoutUseCase
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.SaveDefaultMapTypeUseCase
import org.mimedex.monitoramento.app.feature.menu.domain.use_case.SaveDefaultNotificationSoundTypeUseCase

class MenuViewModel(application: Application) :
    AndroidViewModel(application),
    KoinComponent
{

    // Both start as null and are set by the init lookups when their callbacks run, so a read
    // before then sees null. A later successful save overwrites them.
    var mapType: MapTypeEnum? = null
    var notificationSoundType: NotificationSoundTypeEnum? = null

    // Only a successful user-menu load sets this. Logout passes it unchanged, so a logout before
    // that load completes sends null.
    private var token: String? = null

    private val getUserMenuUseCase: GetUserMenuUseCase by useCase()

    private val logoutUseCase: LogoutUseCase by useCase()

    private val clearLocalAuthModelUseCase: ClearLocalAuthModelUseCase by useCase()

    private val saveDefaultMapTypeUseCase: SaveDefaultMapTypeUseCase by useCase()

    private val saveDefaultNotificationSoundTypeUseCase: SaveDefaultNotificationSoundTypeUseCase by useCase()

    private val getDefaultMapTypeUseCase: GetDefaultMapTypeUseCase by useCase()

    private val getDefaultNotificationSoundTypeUseCase: GetDefaultNotificationSoundTypeUseCase by useCase()

    // The mutable holders stay private so only this class posts states, while views observe the
    // read-only LiveData counterparts declared below.
    private val userNameViewState: MutableLiveData<ViewState<String>> by viewState()
    private val logoutViewState: MutableLiveData<ViewState<Unit>> by viewState()
    private val menuViewState: MutableLiveData<ViewState<List<MenuOptionModel>>> by viewState()
    private val aboutMenuViewState: MutableLiveData<ViewState<List<MenuOptionModel>>> by viewState()
    private val logoViewState: MutableLiveData<ViewState<String>> by viewState()

    val userNameLiveData: LiveData<ViewState<String>> = userNameViewState.asLiveData()
    val logoutLiveData: LiveData<ViewState<Unit>> = logoutViewState.asLiveData()
    val menuLiveData: LiveData<ViewState<List<MenuOptionModel>>> = menuViewState.asLiveData()
    val aboutMenuLiveData: LiveData<ViewState<List<MenuOptionModel>>> = aboutMenuViewState.asLiveData()
    val logoLiveData: LiveData<ViewState<String>> = logoViewState.asLiveData()

    // These three loads are started one after another. Each callback writes only its own state, so
    // their completion order does not matter.
    init {
        getUserDataMenu()
        getDefaultMapType()
        getDefaultNotificationSoundType()
    }

    // On failure only the user-name state receives the error. The menu, about and logo states get
    // no value, and the token stays null.
    private fun getUserDataMenu() {
        getUserMenuUseCase.invoke(
            onSuccess = {
                token = it.token
                userNameViewState.postSuccess(it.userName)
                logoViewState.postSuccess(it.logoBase64)
                createMenuList(it.policyAndTerms)
            },
            onError = {
                userNameViewState.postError(it)
            }
        )
    }

    // There is no error callback here, so a failed save leaves mapType at its previous value and
    // nothing is posted to observers.
    fun saveDefaultMapType(mapType: MapTypeEnum) {
        saveDefaultMapTypeUseCase.invoke(params = SaveDefaultMapTypeUseCase.Params(mapType = mapType), onSuccess = {
            this.mapType = mapType
        })
    }

    fun saveDefaultNotificationSoundType(notificationSoundType: NotificationSoundTypeEnum) {
        saveDefaultNotificationSoundTypeUseCase.invoke(params = SaveDefaultNotificationSoundTypeUseCase.Params(notificationSoundType = notificationSoundType), onSuccess = {
            this.notificationSoundType = notificationSoundType
        })
    }

    // Fills the public field on success only. If the lookup fails, mapType stays null unless a
    // save succeeds later.
    private fun getDefaultMapType() {
        getDefaultMapTypeUseCase.invoke(onSuccess = {
            mapType = it
        })
    }

    private fun getDefaultNotificationSoundType() {
            getDefaultNotificationSoundTypeUseCase.invoke(onSuccess = {
                notificationSoundType = it
            })
    }

    // With an empty list the menu is ChangePassword, DefaultMap, Exit, and the about state is
    // never posted. With any entries, About is inserted before Exit and the about list is posted
    // first.
    private fun createMenuList(policyAndTerms: List<PolicyAndTerms>) {

        val mainMenuList = mutableListOf<MenuOptionModel>(
            MainMenuOptionModel.ChangePassword(),
            MainMenuOptionModel.DefaultMap()
        )

        // The About option appears only when there is at least one policy or terms entry to show
        // behind it.
        if (policyAndTerms.isNotEmpty()) {
            mainMenuList.add(MainMenuOptionModel.About())
            createAboutList(policyAndTerms)
        }

        mainMenuList.add(MainMenuOptionModel.Exit())

        menuViewState.postSuccess(mainMenuList)

    }

    // Entries keep the input order, and a repeated id gives a repeated entry. For example,
    // [PRIVACY_POLICY, USE_TERMS] gives PrivacyPolicy, UseTerms, Back.
    private fun createAboutList(policyAndTerms: List<PolicyAndTerms>) {
        val aboutMenuList = arrayListOf<MenuOptionModel>()

        // Each entry copies its url onto a new option of the matching kind, so a menu item opens
        // the address supplied by the user-menu data.
        policyAndTerms.forEach {
            when (it.id) {
                PolicyAndTermsId.USE_TERMS -> {
                    aboutMenuList.add(AboutOptionModel.UseTerms().apply {
                        url = it.url
                    })
                }
                PolicyAndTermsId.PRIVACY_POLICY -> {
                    aboutMenuList.add(AboutOptionModel.PrivacyPolicy().apply {
                        url = it.url
                    })
                }
                PolicyAndTermsId.CONTRACT -> {
                    aboutMenuList.add(AboutOptionModel.Contract().apply {
                        url = it.url
                    })
                }
            }
        }

        // Back is appended after all document entries, so it always closes the list, even when no
        // id matched.
        aboutMenuList.add(AboutOptionModel.Back())

        aboutMenuViewState.postSuccess(aboutMenuList)

    }

    // Local auth is cleared only after the logout use case succeeds. On error the local auth model
    // is kept and only the error is posted.
    fun logout() {
        logoutUseCase.invoke(
            params = LogoutUseCase.Params(
                token = token
            ),
            onSuccess = {
                clearLocalAuthModelUseCase.invoke()
                logoutViewState.postSuccess(Unit)
            },
            onError =  {
                logoutViewState.postError(it)
            }
        )
    }
}
