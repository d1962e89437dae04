package org.mimedex.monitoramento.app.feature.menu

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.authentication.presentation.login.LoginFragment
import org.mimedex.monitoramento.app.feature.authentication.presentation.login.LoginViewModel
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuFragment

/** Starts where the menu's jobs start: logged in, menu tab chosen. */
abstract class MenuTabTest : AppTestBase() {

    /**
     * Logs in through the login screen, tapping only once both fields' checks (run off the main
     * thread) have taken the typed text, as a user's tap would come; then chooses the menu tab.
     */
    protected fun openMenu(login: String, password: String): MenuFragment {
        launch()
        waitForDestination(R.id.loginFragment)
        val screen = fragment<LoginFragment>()
        screen.find<EditText>(R.id.loginEditText).setText(login)
        screen.find<EditText>(R.id.passwordEditText).setText(password)
        val checked = screen.getViewModel<LoginViewModel>()
        waitUntil("the typed credentials checked") {
            checked.loginLiveData.value?.data == login && checked.passwordLiveData.value?.data == password
        }
        screen.find<View>(R.id.loginButton).performClick()
        waitForDestination(R.id.homeFragment)
        selectTab(R.id.menuBottomNav)
        val menu = fragment<MenuFragment>()
        waitUntil("the menu list") { menu.find<RecyclerView>(R.id.menuRecyclerView).childCount > 0 }
        return menu
    }

    protected fun selectTab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.homeBottomNav).selectedItemId = id
        idle()
    }
}
