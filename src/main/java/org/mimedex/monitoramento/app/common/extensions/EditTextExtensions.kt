/*
 * Switches a form field between an error look and a normal look: one function recolours an
 * EditText's hint, the other tints a TextInputLayout's start and end icons. Callers pass true to
 * show the error and false to restore the normal colours.
 */
package org.mimedex.monitoramento.app.common.extensions

import android.content.res.ColorStateList
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import org.mimedex.monitoramento.app.R

/**
 * Setting isSelected lets any selector drawable on the field react to the error state, while the
 * hint colour is changed directly.
 */
fun EditText.hasError(error: Boolean) {
    if (error) {
        this.isSelected = true
        setHintTextColor(ContextCompat.getColor(context, R.color.error_red))
    } else {
        this.isSelected = false
        setHintTextColor(ContextCompat.getColor(context, R.color.silver))
    }
}

fun TextInputLayout.hasError(error: Boolean) {
    if (error) {
        setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.error_red)))
        setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.error_red)))
    } else {
        setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_color)))
        setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.silver)))
    }
}
