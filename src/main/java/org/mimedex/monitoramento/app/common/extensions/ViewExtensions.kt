/*
 * View helpers that recolour a background tint from a colour resource and switch a text between
 * bold and regular without changing its font family.
 */
package org.mimedex.monitoramento.app.common.extensions

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resolves the colour with the view's own context and applies it to every state.
 */
fun View.setBackgroundTint(@ColorRes color: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}

/**Marks a text as chosen with the bold style of its own font.*/
fun TextView.setRomanTypefaceBold() {
    typeface = Typeface.create(typeface, Typeface.BOLD)
}

/**Gives a text back the regular style of its own font.*/
fun TextView.setRomanTypefaceNormal() {
    typeface = Typeface.create(typeface, Typeface.NORMAL)
}
