package app.resource

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * Blurs a bitmap with a box blur (a horizontal then a vertical pass, twice), done on the pixels in
 * Kotlin so it gives the same result on every device. The input bitmap is left unchanged.
 */
object BlurUtil {

    /**
     * Returns a blurred copy of [image]; [radius] in pixels is clamped to (0, 25], at least 1. The
     * context is not needed for the pixel blur; callers pass their activity.
     */
    @Suppress("UNUSED_PARAMETER")
    fun blur(context: Context?, image: Bitmap, radius: Float): Bitmap {
        // If the copy cannot be made, the input itself comes back unblurred, so the result may be
        // the same object as image.
        val copy = image.copy(Bitmap.Config.ARGB_8888, true) ?: return image
        try {
            // For example, 0.3 becomes 1, 20 stays 20 and 40 becomes 25.
            val r = radius.coerceIn(1f, 25f).roundToInt()
            val w = copy.width
            val h = copy.height
            if (w == 0 || h == 0) return copy
            val pixels = IntArray(w * h)
            copy.getPixels(pixels, 0, w, 0, 0, w, h)
            val buffer = IntArray(w * h)
            // Two box passes come close to a gaussian blur of the same radius.
            repeat(2) {
                boxBlur(pixels, buffer, w, h, r, true)
                // The second pass writes back into pixels, so after each round the result is in
                // pixels, which setPixels reads.
                boxBlur(buffer, pixels, w, h, r, false)
            }
            copy.setPixels(pixels, 0, w, 0, 0, w, h)
        } catch (e: Exception) {
            // The unblurred copy is still a valid background.
        }
        return copy
    }

    /**
     * Averages each pixel with its [r] neighbours on both sides along a row ([horizontal]) or a
     * column, with a running sum; pixels past the edge repeat the edge pixel.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val step = if (horizontal) 1 else w
        val window = 2 * r + 1
        for (line in 0 until lines) {
            val start = if (horizontal) line * w else line
            var a = 0; var red = 0; var g = 0; var b = 0
            for (k in -r..r) {
                // Near the edge the edge pixel counts several times: with r = 2 at the start of a
                // line, index 0 is read three times.
                val p = src[start + k.coerceIn(0, length - 1) * step]
                a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            for (i in 0 until length) {
                // Integer division rounds each channel down. With r = 25 a sum is at most 51 × 255
                // = 13005, well inside Int.
                dst[start + i * step] = ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
                // Slide the window: drop the pixel leaving on the left, add the one entering on the right.
                val out = src[start + (i - r).coerceIn(0, length - 1) * step]
                val inn = src[start + (i + r + 1).coerceIn(0, length - 1) * step]
                a += (inn ushr 24) - (out ushr 24)
                red += ((inn shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inn shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inn and 0xFF) - (out and 0xFF)
            }
        }
    }
}
