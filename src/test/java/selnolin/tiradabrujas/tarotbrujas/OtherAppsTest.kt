package selnolin.tiradabrujas.tarotbrujas

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selnolin.tiradabrujas.tarotbrujas.AppDriver.idle
import selnolin.tiradabrujas.tarotbrujas.AppDriver.launch
import selnolin.tiradabrujas.tarotbrujas.AppDriver.waitUntil

/** The menu's list of the maker's other apps: bundled per language, replaced by the fetched catalog. */
@RunWith(RobolectricTestRunner::class)
class OtherAppsTest {
    @Before
    fun forgetCachedCatalog() {
        // appsJson is static, hence set(null, ...); clearing it stops a catalog cached by an
        // earlier test from skipping the fetch.
        MenuFragment::class.java.getDeclaredField("appsJson").apply { isAccessible = true }.set(null, "")
    }

    private fun list(activity: MainActivity) = MenuFragment.bindingOf(AppDriver.screen(activity) as MenuFragment).recyclerList

    private fun titles(activity: MainActivity) =
        list(activity).children.map { it.findViewById<TextView>(R.id.itemTitle).text.toString() }.toList()

    @Test
    @Config(qualifiers = "es")
    fun bundledListInDeviceLanguageWithoutOwnEntryAndTapOpensLink() {
        // No catalog server runs: the fetch fails and the bundled list stays.
        val activity = launch().get()
        // Gives the failing fetch time to finish before the list is read.
        idle(500)
        val shown = titles(activity)
        // The bundled Spanish list without the app's own entry has 46 apps.
        assertEquals(46, shown.size)
        assertEquals(listOf("Tarot Original", "Galleta Fortuna 3D"), shown.take(2))
        // Neither this app nor the Wicca entry may appear in its own list.
        assertFalse(shown.contains("Wicca") || shown.contains("Tarot Brujas"))

        list(activity).getChildAt(0).findViewById<View>(R.id.spreadImage).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://bit.ly/newtarotapp", opened.dataString)
    }

    @Test
    fun fetchedCatalogReplacesBundledListAndIsKept() {
        // The catalog is fetched over HTTPS, so the stub listens on the default port 443.
        val server = stubs.CatalogServer.start(443)
        // The server is stopped in finally so port 443 is free for the next test even on failure.
        val activity = try {
            launch().get().also { a -> assertTrue(waitUntil { titles(a).firstOrNull()?.startsWith("Catalog:") == true }) }
        } finally {
            server.stop()
        }
        // The own entry is left out; the entry without "imglink" is kept.
        assertEquals(listOf("Catalog: Runes", "Catalog: Moon Calendar", "Catalog: White Magic Spells"), titles(activity))

        // Back on the menu later, the fetched catalog is shown again without a new fetch.
        MenuFragment.bindingOf(AppDriver.screen(activity) as MenuFragment).iconFour.performClick()
        idle(100)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        assertTrue(AppDriver.screen(activity) is MenuFragment)
        // Three items are the fetched catalog, not the 46 bundled ones.
        assertEquals(3, list(activity).adapter!!.itemCount)
        assertEquals("Catalog: Runes", titles(activity).first())
    }

    @Test
    fun catalogThatArrivesAfterTheMenuIsGoneIsFetchedAgainOnReturn() {
        val cached = MenuFragment::class.java.getDeclaredField("appsJson").apply { isAccessible = true }
        // fetchApps is private and takes the fragment as its argument, so it is called by
        // reflection.
        val fetch = MenuFragment::class.java.getDeclaredMethod("fetchApps", MenuFragment::class.java).apply { isAccessible = true }
        val server = stubs.CatalogServer.start(443)
        try {
            // The answer reaches a menu whose activity is gone: it is dropped.
            MenuFragment().let { fetch.invoke(it, it) }
            // An empty appsJson means the dropped answer was not cached.
            assertEquals("", cached.get(null))

            // The answer reaches a menu left for another screen: it is not taken for an error.
            val activity = launch().get()
            assertTrue(waitUntil { titles(activity).firstOrNull()?.startsWith("Catalog:") == true })
            // Clearing the cache makes the return to the menu fetch again.
            cached.set(null, "")
            val menu = AppDriver.screen(activity) as MenuFragment
            MenuFragment.bindingOf(menu).iconFour.performClick()
            idle(100)
            // This fetch is answered while another screen is shown.
            fetch.invoke(menu, menu)
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(waitUntil { titles(activity).firstOrNull()?.startsWith("Catalog:") == true })
        } finally {
            server.stop()
        }
    }
}
