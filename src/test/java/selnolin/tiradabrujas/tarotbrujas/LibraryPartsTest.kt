/*
 * Robolectric tests for small parts of the app: SynchronizedPool, the enumEntries list, and the
 * blur view's scaling. The pool test checks its capacity, a repeated release of the same object,
 * last-in-first-out order and use from two threads at once. The enum test checks lookups by
 * position and by identity, including a constant of another enum with the same ordinal. The blur
 * test checks only bitmap sizes, since pixels are left as they are under Robolectric.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.pool.SynchronizedPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    @Test
    fun synchronizedPoolKeepsAtMostItsSizeAndHandsEachObjectToOneThread() {
        val pool = SynchronizedPool(2)
        val (a, b, c) = listOf(Any(), Any(), Any())
        assertNull(pool.acquire())
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        // Capacity 2 is reached, so release returns false and c is not kept.
        assertFalse(pool.release(c)) // full
        // a is already in the pool, so a second release throws instead of storing it twice.
        assertThrows(IllegalStateException::class.java) { pool.release(a) }
        // The object released last comes out first.
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())

        // Two threads take and give back objects; none may be handed out twice at once or lost.
        val shared = SynchronizedPool(8)
        val inUse = ConcurrentHashMap.newKeySet<Any>()
        val faults = AtomicInteger()
        val threads = List(2) {
            Thread {
                try {
                    repeat(200_000) {
                        // An empty pool returns null and a fresh object is made; a release refused
                        // by a full pool is allowed.
                        val o = shared.acquire() ?: Any()
                        // add fails only if the other thread holds the same object, meaning the
                        // pool handed it out twice.
                        if (!inUse.add(o)) faults.incrementAndGet()
                        inUse.remove(o)
                        shared.release(o)
                    }
                } catch (e: RuntimeException) {
                    faults.incrementAndGet()
                }
            }
        }
        threads.forEach { it.start() }
        // Each join waits at most 20 s, so a stuck thread cannot hang the test.
        threads.forEach { it.join(20_000) }
        assertEquals(0, faults.get())
        val left = generateSequence { shared.acquire() }.toList()
        // Objects left in the pool must contain no duplicates.
        assertEquals(left.size, left.toSet().size)
    }

    @Test
    fun enumEntriesListLooksUpByOrdinalAndIdentity() {
        // TimeUnit has 7 constants; MILLISECONDS has ordinal 2 and SECONDS ordinal 3.
        val entries = t2.EnumEntriesKt.enumEntries(TimeUnit.values())
        assertEquals(7, entries.size)
        assertEquals(TimeUnit.values().toList(), entries.toList())
        assertSame(TimeUnit.MILLISECONDS, entries[2])
        // Index 7 is one past the end.
        assertThrows(IndexOutOfBoundsException::class.java) { entries[7] }
        assertTrue(entries.contains(TimeUnit.SECONDS))
        assertEquals(3, entries.indexOf(TimeUnit.SECONDS))
        assertEquals(3, entries.lastIndexOf(TimeUnit.SECONDS))
        // THURSDAY has SECONDS' ordinal (3) but belongs to another enum.
        @Suppress("UNCHECKED_CAST") val any = entries as List<Any>
        assertFalse(any.contains(DayOfWeek.THURSDAY))
        assertEquals(-1, any.indexOf(DayOfWeek.THURSDAY))
        assertEquals(-1, any.lastIndexOf(DayOfWeek.THURSDAY))
        // A string equal to the constant's name is not the constant.
        assertFalse(any.contains("SECONDS"))
    }

    @Test
    fun blurViewScalesItsCaptureAndSetsItAsTheViewBackground() {
        val activity = AppDriver.launch().get()
        val blur = MainActivity.getBinding(activity).blurView
        val image = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        for (radius in listOf(0f, 10f)) {
            // Scale 0.5 on 100×50 gives 50×25, and a new bitmap is returned even at radius 0.
            val out = blur.blurBitmap(activity, image, radius, 0.5f)!!
            assertNotSame(image, out)
            assertEquals(50 to 25, out.width to out.height)
        }

        // The view is captured at 0.4 and every blur pass scales by 0.5 again; radius 60 = 25 + 25 + 10.
        // Under Robolectric the RenderScript blur leaves the pixels alone, so only the sizes are checked.
        val target = AppDriver.screen(activity).requireView()
        // Computed with the same float multiply and toInt truncation, so the expected sizes match
        // exactly.
        val captured = (target.width * 0.4f).toInt() to (target.height * 0.4f).toInt()
        // Each pass rounds v × 0.5; for example, 125 gives 63, then 32.
        fun halve(n: Int, times: Int) = (1..times).fold(n) { v, _ -> Math.round(v * 0.5f) }
        // Radius 0 still takes one blur pass.
        for ((radius, passes) in listOf(0f to 1, 20f to 1, 60f to 3)) {
            blur.blurOnUiThread(activity, target, radius, 0.5f)
            // The background is read only after the main looper has run the posted work.
            AppDriver.idle()
            val background = (target.background as BitmapDrawable).bitmap
            assertEquals("radius $radius", halve(captured.first, passes) to halve(captured.second, passes),
                background.width to background.height)
        }
    }
}
