/*
 * Starts CatalogServer on port 443, runs MainActivity through setup, lets the main looper work for
 * a while, then prints the visible texts and renders the decor view to a PNG. The server is
 * stopped in the finally block even when any step throws.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not part of the test run): starts the app from its launcher under
 * Robolectric with the stand-in catalog server, prints the texts on screen and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = stubs.CatalogServer.start(443)
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // Each of the 40 rounds sleeps 50 ms of real time so that work on other threads can
            // post its results. It then moves the main looper's clock on by 100 ms and runs what
            // falls due. That is about 2 s of real time and 4 s of looper time.
            repeat(40) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val root = controller.get().window.decorView
            printTexts(root)
            // A decor view with a width or height of zero would make createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The quality 100 is ignored for lossless PNG. The target folder must already exist,
            // or opening the stream throws.
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screenshot.png")
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /**
     * Depth-first in child order. isShown is false if this view or any ancestor is not VISIBLE, so
     * hidden subtrees are skipped whole.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
