/*
 * Creates a binding by reflection from its binding class.
 */
package org.mimedex.monitoramento.app.common.utils.view_binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Calls the binding class's static bind(View), which every generated binding has.
 */
fun <T : ViewBinding> View.bind(bindingClass: Class<T>): T =
    bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, this))!!

/**
 * Both functions would compile to the same static bind(View, Class) signature, and the rename
 * avoids that clash.
 */
@JvmName("bindView")
fun <T : ViewBinding> bind(view: View, bindingClass: Class<T>): T = view.bind(bindingClass)
