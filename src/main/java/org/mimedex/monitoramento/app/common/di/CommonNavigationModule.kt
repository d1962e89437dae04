/*
 * Registers a Koin factory that builds a new BaseNavigation for each Fragment passed as an
 * injection parameter.
 */
package org.mimedex.monitoramento.app.common.di

import androidx.fragment.app.Fragment
import org.koin.dsl.module
import org.mimedex.monitoramento.app.base.BaseNavigation

val commonNavigationModule = module {
    factory { (fragment: Fragment) -> BaseNavigation(fragment) }
}
