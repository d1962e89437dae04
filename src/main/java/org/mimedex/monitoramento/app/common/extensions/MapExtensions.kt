/*
 * Turns a drawable resource into a map marker icon. The drawable is rendered onto an ARGB bitmap
 * of its intrinsic size, and that bitmap becomes the icon. The same options are returned so calls
 * can be chained.
 */
package org.mimedex.monitoramento.app.common.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Draws the drawable at its own size as the marker's icon; a drawable that is not found leaves the
 * icon as it was.
 */
fun MarkerOptions.setDrawableIcon(context: Context, @DrawableRes drawableRes: Int): MarkerOptions {
    ContextCompat.getDrawable(context, drawableRes)?.apply {
        // Bounds give the drawable the bitmap's full area to draw into.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }
    return this
}
