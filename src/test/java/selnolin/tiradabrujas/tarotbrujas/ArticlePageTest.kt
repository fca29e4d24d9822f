/*
 * Robolectric tests that open an article from the menu and check its page: the title, the web
 * content, three recommended articles, audio download and playback, pause and resume, and rating.
 * A local CatalogServer on port 443 serves the audio files; it is started before and stopped after
 * each test. playable() must run before a play tap so ShadowMediaPlayer knows each downloaded path
 * and reports a one-minute duration. Playback is observed through the progress bar, the badge icon
 * and, by reflection, SoundHelper's private player.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArticlesBinding
import app.ui.binding.PlayerScreenBinding
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import sound.SoundHelper
import java.io.File
import java.io.IOException

/** Opens the article at [index] from the menu's articles tile, as a user would. */
internal fun openArticle(activity: MainActivity, index: Int): PlayerScreenBinding {
    // iconEight is the articles tile; openFromMenu waits for the list screen, then row() scrolls
    // to the row and the row is tapped.
    val list = ArticlesBinding.bind(openFromMenu(activity, { it.iconEight }, R.id.readingAFragment)).recyclerView
    row(list, index).performClick()
    AppDriver.idle(100)
    // The tap must reach the article page; the binding is then taken from the new primary
    // navigation fragment.
    assertEquals(R.id.articleFragment, AppDriver.nav(activity).currentDestination?.id)
    return PlayerScreenBinding.bind(AppDriver.screen(activity).requireView())
}

/** Lets the player shadow play the audio files the article downloads (one minute each). */
internal fun playable(activity: MainActivity, vararg names: String) = names.forEach {
    // The path must equal where the app writes, filesDir/musica/<name>, or the shadow player has
    // no media info for it; MediaInfo(60_000, 0) means a 60 000 ms duration and no preparation
    // delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(activity.filesDir, "musica/$it").absolutePath),
        ShadowMediaPlayer.MediaInfo(60_000, 0))
}

@RunWith(RobolectricTestRunner::class)
class ArticlePageTest {
    private lateinit var server: stubs.CatalogServer

    @Before fun startServer() { server = stubs.CatalogServer.start(443) }

    @After fun stopServer() = server.stop()

    private fun musicPlaying(): Boolean {
        // Reads SoundHelper's private player field; a null player, meaning no track or a cleared
        // one, counts as not playing.
        val field = SoundHelper::class.java.getDeclaredField("player").apply { isAccessible = true }
        return (field.get(SoundHelper) as MediaPlayer?)?.isPlaying == true
    }

    @Test
    fun articlePageShowsContentPlaysDownloadedAudioAndTakesARating() {
        val activity = AppDriver.launch().get()
        val article = MainActivity.articles[0]
        val page = openArticle(activity, 0)

        assertEquals(article.title, page.albumText.text.toString())
        assertTrue(shadowOf(page.webView).lastLoadDataWithBaseURL.data.contains(article.content!!))
        val recommended = page.recyclerView
        // The recommended list holds the next three articles, articles[1] to articles[3], in that
        // order.
        assertEquals(3, recommended.adapter!!.itemCount)
        assertEquals(MainActivity.articles.subList(1, 4).map { it.title }, (0..2).map { titleAt(recommended, it) })

        // Audio: downloaded from the server into filesDir/musica, then music and voice play.
        playable(activity, "article1_music.wav", "article1_voice_en.wav")
        page.badgeImage.performClick()
        // The wait ends when the bar's max equals the one-minute duration set by playable(), which
        // needs the download to have finished.
        assertTrue(AppDriver.waitUntil { page.progressBar.max == 60_000 })
        for (name in listOf("article1_music.wav", "article1_voice_en.wav")) {
            // Each downloaded file must match the server fixture byte for byte; the fixture path
            // is relative to the test's working directory.
            assertArrayEquals(File("stubs/server/audio/$name").readBytes(), File(activity.filesDir, "musica/$name").readBytes())
        }
        assertEquals(View.VISIBLE, page.playerContainer.visibility)
        assertTrue(musicPlaying())
        AppDriver.idle(1000)
        assertTrue(page.progressBar.progress > 0)

        // The same badge toggles between play, pause and resume.
        page.badgeImage.performClick() // pause
        AppDriver.idle(200)
        val pausedAt = page.progressBar.progress
        AppDriver.idle(1000)
        // A further second with no change shows that progress updates stop while paused.
        assertEquals(pausedAt, page.progressBar.progress)
        assertTrue(!musicPlaying())

        page.badgeImage.performClick() // resume
        AppDriver.idle(1000)
        assertTrue(page.progressBar.progress > pausedAt)
        assertTrue(musicPlaying())

        // Rating: a star, then the button; the rating is kept and thanked.
        assertEquals(View.GONE, page.actionButton.visibility)
        // One tap on playButton makes actionButton appear; submitting then stores a rating of 1.
        page.playButton.performClick()
        assertEquals(View.VISIBLE, page.actionButton.visibility)
        page.actionButton.performClick()
        assertEquals(1f, activity.getPrefFloatDefault("rated"))
        assertEquals(activity.getString(R.string.thanks), page.titleText.text.toString())

        // Four stars or more open the store; without a store app the page carries on.
        shadowOf(activity.application).checkActivities(true)
        page.shuffleButton.performClick()
        page.actionButton.performClick()
        assertEquals(View.GONE, page.actionButton.visibility)
    }

    @Test
    fun audioWithoutMusicUnreadableOrUnreachableEndsStopped() {
        val activity = AppDriver.launch().get()
        fun icon(page: PlayerScreenBinding) = shadowOf(page.badgeImage.drawable).createdFromResId

        // The fifth article has a voice and no music: only the voice is fetched, and it plays to its end.
        var page = openArticle(activity, 4)
        playable(activity, "article5_voice_en.wav")
        page.badgeImage.performClick()
        assertTrue(AppDriver.waitUntil { page.progressBar.max == 60_000 })
        // Only the voice file is in musica, so nothing was fetched for the absent music.
        assertArrayEquals(arrayOf("article5_voice_en.wav"), File(activity.filesDir, "musica").list())
        // 61 s runs past the one-minute voice, so it completes and the badge shows the play icon
        // again.
        AppDriver.idle(61_000)
        assertEquals(R.drawable.ic_play, icon(page))

        // A voice file that cannot be played: the page shows nothing playing.
        AppDriver.nav(activity).navigate(R.id.desktop3)
        AppDriver.idle(100)
        page = openArticle(activity, 1)
        playable(activity, "article2_music.wav")
        // addException makes setDataSource on the voice path throw IOException, while the music
        // path stays playable.
        ShadowMediaPlayer.addException(DataSource.toDataSource(File(activity.filesDir, "musica/article2_voice_en.wav").absolutePath),
            IOException("unreadable"))
        page.badgeImage.performClick()
        assertTrue(AppDriver.waitUntil { musicPlaying() })
        // After 2.1 s more the page shows nothing playing: the play icon is back and the music has
        // stopped.
        AppDriver.idle(2100)
        assertEquals(R.drawable.ic_play, icon(page))
        assertTrue(!musicPlaying())

        // The server cannot be reached: the loading stops and the message tells.
        AppDriver.nav(activity).navigate(R.id.desktop3)
        AppDriver.idle(100)
        page = openArticle(activity, 2)
        // The server is stopped after the page opens but before the tap, so only the audio
        // download fails.
        server.stop()
        page.badgeImage.performClick()
        assertTrue(AppDriver.waitUntil {
            // The message only has to start with the artcli text; more may follow it.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.startsWith(activity.getString(R.string.artcli)) == true })
        assertTrue(page.loadingView.visibility != View.VISIBLE)
    }
}
