/*
 * Checks single rules in isolation: file names taken from URLs, category counts against the
 * wallpaper carousel filter, audio downloads with progress and failure clean-up, HttpRequest's
 * result flags, SpreadAdapter's image choice, and an article's voice language and rating flow.
 * Tests that need network answers run inside withServer, which keeps stubs.CatalogServer on port
 * 443 only while their block runs. Others stand up their own loopback socket or rely on no server
 * running at all. Static lists such as MainActivity.wallpapers, categories and articles are shared
 * with the app under test.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SpreadAdapter
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview
import models.AppInfo
import network.HttpRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Stops the server even when the block throws, and returns the block's value, so a test
     * written as "= withServer { ... }" returns whatever its last expression yields.
     */
    private fun <T> withServer(block: () -> T): T {
        val server = stubs.CatalogServer.start(443)
        try { return block() } finally { server.stop() }
    }

    @Test
    fun extractFileNameTakesThePartAfterTheLastSlash() {
        val article = Article()
        // The result is everything after the last slash; null comes back when there is no slash,
        // when nothing follows the last slash, or for an empty string. Parentheses in the name are
        // kept as they are.
        assertEquals("voz.mp3", article.extractFileName("a/b/voz.mp3"))
        assertEquals("x_(lang).wav", article.extractFileName("https://h.example/audio/x_(lang).wav"))
        assertNull(article.extractFileName("voz.mp3"))
        assertNull(article.extractFileName("https://h.example/audio/"))
        assertNull(article.extractFileName(""))
    }

    @Test
    fun categoryCountsAndCarouselUseTheSameFilters() {
        val activity = AppDriver.launch().get()
        val tags = listOf("samhain", "yule", "imbolc", "ostara", "beltane", "litha", "lammas", "mabon", "sabbats",
            "moonlight", "crystals moon", "sun")
        // One wallpaper per tag; the index only keeps names and ids distinct.
        MainActivity.wallpapers = ArrayList(tags.mapIndexed { i, tag -> MenuFragment.AppEntry("w$i", "rule-wp$i", "rule-wp$i", tag) })
        // key -> expected count: "all" every one, "sabbats" every sabbat tag or "sabbats", else a substring of the tags.
        val expected = listOf("all" to 12, "sabbats" to 9, "moon" to 2, "crystal" to 1, "sunset" to 0)
        MainActivity.categories = ArrayList(expected.map { (key, _) -> MenuFragment.CardInfo(key, "Rule $key", key) })

        val view = openFromMenu(activity, { it.imageBottom }, R.id.readingBFragment)
        val list = view.findViewById<RecyclerView>(R.id.categoryList)
        val carousel = view.findViewById<CarouselRecyclerview>(R.id.wallpaperCarousel)
        // Each category row is expected to read "<count> <unit>", for example "9 " followed by
        // this string for "sabbats".
        val unit = activity.getString(0x7f120156)
        expected.forEachIndexed { i, (key, count) ->
            val item = row(list, i)
            assertEquals(key, "$count $unit", item.findViewById<TextView>(R.id.itemCount).text.toString())
            // Tapping a row filters the carousel, and its item count must equal the number printed
            // in that row, so both use the same filter.
            item.performClick()
            AppDriver.idle()
            assertEquals(key, count, carousel.adapter!!.itemCount)
        }
    }

    @Test
    fun musicDownloadReportsProgressAndErrors() = withServer {
        val activity = AppDriver.launch().get()
        val progress = ArrayList<Int>()
        var done: Boolean? = null
        val errors = ArrayList<String>()
        // Progress values are collected, done records success or failure, and errors collects the
        // failing URL. The wait ends on whichever of done or an error arrives first.
        fun download(url: String, name: String) {
            activity.downloadFile(activity, url, name, { progress += it }, { done = it }, { errors += it }, "musica")
            AppDriver.waitUntil { done != null || errors.isNotEmpty() }
        }

        // The server sends Content-Length (8044 bytes), so progress climbs in 1 KB steps up to 100.
        download("https://apps-catalog.example/wicca/audio/article1_music.wav", "m.wav")
        assertEquals(true, done)
        assertEquals(emptyList<String>(), errors)
        assertEquals(100, progress.last())
        assertEquals(progress.sorted(), progress)
        // 8044 bytes in 1024-byte reads take 8 steps (7 × 1024 = 7168, plus 876). The first step
        // is 1024 × 100 / 8044 ≈ 12.7, hence the 1..13 range; shorter reads can only add steps.
        assertTrue(progress.toString(), progress.size >= 8 && progress.first() in 1..13)
        // The saved file must be byte-identical to the file the server sends.
        assertArrayEquals(File("stubs/server/audio/article1_music.wav").readBytes(), File(activity.filesDir, "musica/m.wav").readBytes())

        // A path the server does not have and a host that does not resolve must both report the
        // URL once, set done to false and leave no e.wav.
        for (url in listOf("https://apps-catalog.example/wicca/audio/missing.wav", "https://no-such-host.example/a.wav")) {
            done = null
            errors.clear()
            download(url, "e.wav")
            assertEquals(listOf(url), errors)
            assertEquals(false, done)
            assertFalse(File(activity.filesDir, "musica/e.wav").exists())
        }

        // A connection that breaks in the middle of the file leaves no part of it behind.
        val cut = File(activity.filesDir, "musica/cut.wav")
        // Ephemeral port on loopback. Each connection accepted, up to two, is promised 100000
        // bytes but sent only 4096. A helper thread waits up to 500 × 10 ms for cut.wav to appear,
        // then closes with SO_LINGER 0, which resets the connection in the middle of the body.
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { listener ->
            Thread {
                repeat(2) {
                    val client = listener.accept()
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".toByteArray() + ByteArray(4096))
                    Thread { repeat(500) { if (!cut.exists()) Thread.sleep(10) }; client.setSoLinger(true, 0); client.close() }.start()
                }
            }.start()
            done = null
            errors.clear()
            // Plain http to the listener's own address and port.
            download("http://${listener.inetAddress.hostAddress}:${listener.localPort}/cut.wav", "cut.wav")
        }
        assertEquals(false, done)
        assertFalse(cut.exists())
    }

    @Test
    fun httpRequestFailsWithoutServerAndFlagsErrorAnswers() {
        val noServer = HttpRequest("https://apps-catalog.example/wicca/getApps.php", "POST", arrayOf("lang"), arrayOf("en"))
        // With no server, execute reports false, isSuccessful stays false and response is null.
        assertFalse(noServer.execute())
        assertFalse(noServer.isSuccessful)
        assertNull(noServer.response())
        withServer {
            val missing = HttpRequest("https://apps-catalog.example/wicca/none", "POST", arrayOf("a"), arrayOf("b"))
            // execute is true once an answer arrives, while isSuccessful stays false for an error
            // status such as this unknown path.
            assertTrue(missing.execute())
            assertFalse(missing.isSuccessful)
            val catalog = HttpRequest("https://apps-catalog.example/wicca/getApps.php", "POST", arrayOf("lang"), arrayOf("en"))
            assertTrue(catalog.execute() && catalog.isSuccessful)
            assertTrue(catalog.response()!!.contains("Catalog:"))
        }
    }

    @Test
    fun spreadAdapterUsesTheBundledDrawableElseTheImageUrl() {
        val activity = AppDriver.launch().get()
        // "lunar.png" names a bundled drawable, R.drawable.lunar, while "no_such_icon" names none,
        // so the second item shows image_placeholder until loaded reports its image filled.
        val adapter = SpreadAdapter(activity, activity, arrayListOf(
            AppInfo("Bundled", "lunar.png", "https://apps.example/a", "a.a", "file:///android_asset/img/wp1.png"),
            AppInfo("Remote", "no_such_icon", "https://apps.example/b", "b.b", "file:///android_asset/img/wp2.png")))
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Two holders built with view type 0 and bound to positions 0 and 1.
        val (bundled, remote) = (0..1).map { i -> adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, i) } }
        assertEquals(R.drawable.lunar, shadowOf(bundled.image.drawable).createdFromResId)
        assertEquals(R.drawable.image_placeholder, shadowOf(remote.image.drawable).createdFromResId)
        assertTrue(AppDriver.waitUntil { loaded(remote.image) })
    }

    @Test
    fun articleVoiceLanguageAndRatingBranches() = withServer {
        // Locale.setDefault is process-wide, so the default is saved here and restored in finally
        // to keep it from leaking into later tests.
        val default = Locale.getDefault()
        try {
            val activity = AppDriver.launch().get()
            // A device language with voices on the server: its own voice is downloaded and played.
            Locale.setDefault(Locale("es"))
            val page = openArticle(activity, 1)
            playable(activity, "article2_music.wav", "article2_voice_es.wav")
            page.badgeImage.performClick()
            // The test takes progressBar.max reaching 60_000 as the sign that the downloaded audio
            // is playing.
            assertTrue(AppDriver.waitUntil { page.progressBar.max == 60_000 })
            // Because a Spanish voice exists, the English voice for the same article is never
            // fetched.
            assertFalse(File(activity.filesDir, "musica/article2_voice_en.wav").exists())

            // Four or more stars send the user to the store.
            page.shuffleButton.performClick()
            page.actionButton.performClick()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=${activity.packageName}", store.dataString)
            assertEquals(1f, activity.getPrefFloatDefault("rated"))

            // A recommended article: the rating is not asked again; another language falls back to English.
            row(page.recyclerView, 0).performClick()
            AppDriver.idle(100)
            assertEquals(MainActivity.articles[2], MainActivity.currentArticle)
            val next = app.ui.binding.PlayerScreenBinding.bind(AppDriver.screen(activity).requireView())
            // rated is already 1, so the rating header stays hidden on the next article.
            assertEquals(View.GONE, next.headerLayout.visibility)
            // No Japanese voice is offered, so article 3 must play its English voice.
            Locale.setDefault(Locale("ja"))
            playable(activity, "article3_music.wav", "article3_voice_en.wav")
            next.badgeImage.performClick()
            assertTrue(AppDriver.waitUntil { next.progressBar.max == 60_000 })
        } finally {
            Locale.setDefault(default)
        }
    }
}

