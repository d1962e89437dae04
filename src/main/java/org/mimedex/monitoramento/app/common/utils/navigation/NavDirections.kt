package org.mimedex.monitoramento.app.common.utils.navigation

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Resolves a navigation class that takes this fragment as its parameter.
 */
inline fun <reified T : Any> Fragment.navDirections(): Lazy<T> = inject { parametersOf(this) }
