/*
 * Asserts nothing: it fails only if the splash keeps its destination past waitUntil's timeout, or
 * if writing the file fails.
 */
package org.mimedex.monitoramento.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start: launches MainActivity against the stand-in server as the launcher would, lets the
 * splash route, prints the screen it lands on and saves its picture as target/screenshots/start.png.
 * Run with `mvn -B test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        launch()
        waitUntil("the splash to route") { destination() != R.id.splashFragment }
        idle()
        println("Screen: " + activity.resources.getResourceEntryName(destination()!!))
        screenTexts().forEach { println("  $it") }
        val view = activity.window.decorView
        // Sized from the laid-out decor view; the inherited qualifiers give 411 by 891 dp at
        // xhdpi, about 822 by 1782 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $file")
    }
}
