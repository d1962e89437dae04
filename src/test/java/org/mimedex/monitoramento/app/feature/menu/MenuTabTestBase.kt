/*
 * Gives menu tests one starting point: log in, pick the menu tab, and return the menu fragment
 * once its list has rows.
 */
package org.mimedex.monitoramento.app.feature.menu

import androidx.recyclerview.widget.RecyclerView
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.feature.menu.presentation.MenuFragment

/** Starts where the menu's jobs start: logged in, menu tab chosen. */
abstract class MenuTabTestBase : AppTestBase() {

    protected fun openMenu(login: String, password: String): MenuFragment {
        loginAs(login, password)
        selectTab(R.id.menuBottomNav)
        val menu = fragment<MenuFragment>()
        // Callers click rows right away, so the list must hold some first.
        waitUntil("the menu list") { menu.find<RecyclerView>(R.id.menuRecyclerView).childCount > 0 }
        return menu
    }
}
