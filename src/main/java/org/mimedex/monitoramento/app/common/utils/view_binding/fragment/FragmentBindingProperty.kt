/*
 * A property delegate that creates a fragment's view binding on first read with the given factory
 * and caches it per view.
 */
package org.mimedex.monitoramento.app.common.utils.view_binding.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding is kept while it belongs to the fragment's current view and made again for a new
 * view, so it is valid between onViewCreated and onDestroyView.
 */
class FragmentBindingProperty<T : ViewBinding>(
    private val viewBinder: (Fragment) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding?.takeIf { it.root === thisRef.view } ?: viewBinder(thisRef).also { binding = it }
}
