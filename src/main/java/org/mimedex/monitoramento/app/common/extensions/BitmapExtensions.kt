package org.mimedex.monitoramento.app.common.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**Responsible for transform a Bitmap to Base64.*/
fun Bitmap.toBase64(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Quality is ignored because PNG is lossless; DEFAULT output contains line breaks.
    compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

/**Responsible for transform a String Base64 to a Bitmap.*/
fun String.toBitmap(): Bitmap? {
    // Malformed Base64 throws; non-image bytes give null.
    val encodeByte = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
}
