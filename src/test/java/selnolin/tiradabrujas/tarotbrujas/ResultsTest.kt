/*
 * Drives each result screen directly: the test writes the wanted card numbers into the static
 * CardPicker.deck, sets MenuFragment.selectedType where the spread needs it, navigates to the
 * result destination, and reads that screen's private binding by reflection. A shared reading is
 * checked through the ACTION_SEND inside the chooser, whose text ends with the reading link. Deep
 * links are replayed by starting MainActivity with an ACTION_VIEW intent. Deck, selectedType,
 * isPremiumUser and cartas.selected are static, so each test resets them and sets the deck before
 * it opens the screen that reads it.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.CardAdapter
import app.ui.binding.DetailScreenBinding
import app.ui.binding.FlowTextScreenBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.SimpleScreenBinding
import app.ui.binding.SinoTarotResultBinding
import app.ui.binding.SnowfallScreenBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The result screens of the three spreads, the deck grid's one-card result, the daily tarot and shared links. */
@RunWith(RobolectricTestRunner::class)
class ResultsTest {
    /**
     * Base of every reading link: shared texts end with it plus "?deck=<name>&cards=a,b,c", and
     * openLink feeds such links back in.
     */
    private val link = "https://tarotbrujas.example/reading"

    /**
     * These statics outlive a single test, so each test starts as a non-premium user with no
     * spread type chosen and cartas.selected false.
     */
    @Before
    fun reset() {
        MainActivity.isPremiumUser = false
        MenuFragment.selectedType = ""
        cartas.selected = false
    }

    /**
     * Reads the private "binding" field by reflection; the cast is unchecked, so asking for the
     * wrong binding type only fails where the caller uses the result as T.
     */
    private fun <T> Fragment.bound(): T =
        @Suppress("UNCHECKED_CAST") (javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(this) as T)

    /**
     * Navigates straight to the destination and idles so the fragment has created its views before
     * its binding is read.
     */
    private fun <T> open(activity: MainActivity, destination: Int): T {
        AppDriver.nav(activity).navigate(destination)
        AppDriver.idle()
        return AppDriver.screen(activity).bound()
    }

    private fun openLink(uri: String): MainActivity {
        // Cleared first so that the wait below only ends on data loaded by this new activity, not
        // on a flag left set by an earlier launch.
        MainActivity.isDataReady = false
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()
        // The result of waitUntil is not checked; if the link is never routed away from the menu,
        // the later binding reads fail instead.
        AppDriver.waitUntil { MainActivity.isDataReady && AppDriver.screen(activity) !is MenuFragment }
        return activity
    }

    /** The text of the ACTION_SEND wrapped in the chooser the activity started last. */
    private fun sentText(activity: MainActivity): String {
        // nextStartedActivity consumes the intent it returns, so each call needs its own share
        // tap.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private fun texts(vararg views: TextView) = views.map { it.text.toString() }

    private fun cardTexts(activity: MainActivity, cards: List<Int>, suffix: String) =
        cards.map { activity.getStringResourceByName("card$it$suffix") }.also { t -> assertTrue(t.none { it.isBlank() }) }

    @Test
    fun yesNoResultGivesTheVerdictAndSharesTheReading() {
        val activity = AppDriver.launch().get()
        lateinit var b: SinoTarotResultBinding
        // Cards 2, 5, 14 must give the favorable verdict and 5, 10, 14 the difficult one. b keeps
        // the binding of the last pair, which the title and share checks below use.
        for ((cards, verdict) in listOf(intArrayOf(2, 5, 14) to R.string.sinotarot_favorable,
                intArrayOf(5, 10, 14) to R.string.sinotarot_dificil)) {
            // The deck is written before each open because the result screen reads it when its
            // views are created.
            cards.copyInto(CardPicker.deck)
            b = open(activity, R.id.desktop5)
            assertEquals(activity.getString(verdict), b.bodyText.text.toString())
        }
        assertEquals(cardTexts(activity, listOf(5, 10, 14), "title"), texts(b.titleOne, b.titleTwo, b.titleThree))
        b.shareButton.performClick()
        assertTrue(sentText(activity).endsWith("$link?deck=sinotarot&cards=5,10,14"))
    }

    @Test
    fun gitanoResultShowsThreeCardsAndHighRatingOpensTheStore() {
        val activity = AppDriver.launch().get()
        MenuFragment.selectedType = "gitano"
        intArrayOf(3, 10, 25).copyInto(CardPicker.deck)
        // With selectedType "gitano", this is the same destination SpreadTest expects after the
        // third spread's reset button.
        var b: FlowTextScreenBinding = open(activity, 0x7f090206)
        assertEquals(cardTexts(activity, listOf(3, 10, 25), "title"), texts(b.captionOne, b.captionTwo, b.captionThree))
        assertEquals(cardTexts(activity, listOf(3, 10, 25), ""), texts(b.flowTextOne, b.flowTextTwo, b.flowTextThree))
        assertEquals(View.VISIBLE, b.middleLayout.visibility)
        b.navButtonFour.performClick()
        b.actionButton.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        // Once a rating has been submitted, opening the same result again hides middleLayout.
        b = open(activity, 0x7f090206)
        assertEquals(View.GONE, b.middleLayout.visibility)
    }

    @Test
    fun highRatingWithoutAStoreAppIsStillKept() {
        val activity = AppDriver.launch().get()
        // With checkActivities on, starting an intent that no activity resolves throws, as it does
        // when no store app is installed; the rating is still stored as 1.
        shadowOf(activity.application).checkActivities(true)
        MenuFragment.selectedType = "gitano"
        val b: FlowTextScreenBinding = open(activity, 0x7f090206)
        b.navButtonFive.performClick()
        b.actionButton.performClick()
        assertEquals(1f, activity.getPrefFloatDefault("rated"))
    }

    @Test
    fun fewerThanFourStarsOnlyThankAndTheLastTappedStarDecides() {
        val activity = AppDriver.launch().get()
        MenuFragment.selectedType = "gitano"
        val b: FlowTextScreenBinding = open(activity, 0x7f090206)
        b.navButtonFive.performClick()
        // Tapping five and then three stars leaves three: the last tap decides, so stars one to
        // three show star_b and four to five show star_a.
        b.navButtonThree.performClick()
        val stars = listOf(b.navButtonOne, b.navButtonTwo, b.navButtonThree, b.navButtonFour, b.navButtonFive)
        assertEquals(List(3) { R.drawable.star_b } + List(2) { R.drawable.star_a },
            stars.map { shadowOf(it.background).createdFromResId })
        // Cleared so that the null check below sees only what actionButton starts.
        shadowOf(activity).clearNextStartedActivities()
        b.actionButton.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.wait_product_update), b.topBar.text.toString())
        assertEquals(1f, activity.getPrefFloatDefault("rated"))
    }

    @Test
    fun oneCardResultShowsTheGridCardOnceThenTheDrawnCard() {
        val activity = AppDriver.launch().get()
        // deck[0] = 12 is the card the one-card spread itself drew; the grid tap below picks card
        // 4 instead.
        intArrayOf(12, 0, 0).copyInto(CardPicker.deck)
        AppDriver.screen(activity).bound<SnowfallScreenBinding>().iconFour.performClick()
        AppDriver.idle(100)
        val grid: ListScreenBinding = AppDriver.screen(activity).bound()
        (grid.recyclerView.findViewHolderForAdapterPosition(4) as CardAdapter.CardViewHolder).container.performClick()
        AppDriver.idle()
        var b: DetailScreenBinding = AppDriver.screen(activity).bound()
        assertEquals(cardTexts(activity, listOf(4), "title") + cardTexts(activity, listOf(4), ""),
            texts(b.titleText, b.bodyText))
        b.coverImage.performClick()
        assertTrue(sentText(activity).endsWith("$link?deck=carta&cards=4"))
        // Opening the result a second time shows deck[0], card 12, so the grid's card 4 is shown
        // only once.
        b = open(activity, 0x7f0900a3) // as the "carta" spread's reset button does
        assertEquals(cardTexts(activity, listOf(12), "title"), texts(b.titleText))
    }

    @Test
    fun dailyTarotLinkShowsItsCardsAndVariant() {
        // Under the rule of the next test, cards 1, 5, 7 count as mostly good, and variant 1 picks
        // diario2 rather than diario1.
        val activity = openLink("$link?deck=tarotDiario&cards=1,5,7&variant=1")
        val b: SimpleScreenBinding = AppDriver.screen(activity).bound()
        assertEquals(cardTexts(activity, listOf(1, 5, 7), "title"), texts(b.textOne, b.textTwo, b.textThree))
        assertEquals(activity.getStringResourceByName("diario2"), b.titleText.text.toString())
        b.imageFour.performClick()
        assertTrue(sentText(activity).endsWith("$link?deck=tarotDiario&cards=1,5,7&variant=1"))
    }

    /** More good cards than negative ones give diario1/2, fewer give diario3/4 (three cards never tie). */
    @Test
    fun dailyTextFollowsGoodCardCountAndVariant() {
        val controller = AppDriver.launch()
        for ((query, text) in listOf("3,11,0&variant=0" to "diario1", "17,14,42&variant=1" to "diario2",
                "20,2,4&variant=0" to "diario3", "9,8,21&variant=1" to "diario4")) {
            // Each link is delivered to the same activity through newIntent; the query carries
            // both the cards and the variant and also serves as the assertion message.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$link?deck=tarotDiario&cards=$query")))
            AppDriver.idle()
            val b: SimpleScreenBinding = AppDriver.screen(controller.get()).bound()
            assertEquals(query, controller.get().getStringResourceByName(text), b.titleText.text.toString())
        }
    }

    @Test
    fun sharedGitanoReadingOpensWithTheSameCards() {
        val activity = AppDriver.launch().get()
        MenuFragment.selectedType = "gitano"
        intArrayOf(6, 30, 41).copyInto(CardPicker.deck)
        open<FlowTextScreenBinding>(activity, 0x7f090206).imageFour.performClick()
        // Takes the first https URL out of the share text, which also holds other words.
        val shared = Regex("https://\\S+").find(sentText(activity))!!.value
        assertEquals("$link?deck=gitanotarot&cards=6,30,41", shared)
        // The deck and spread type are overwritten before the link opens, so the captions can only
        // match if the cards come from the link itself.
        intArrayOf(0, 1, 2).copyInto(CardPicker.deck)
        MenuFragment.selectedType = ""
        val other = openLink(shared)
        val b: FlowTextScreenBinding = AppDriver.screen(other).bound()
        assertEquals(cardTexts(other, listOf(6, 30, 41), "title"), texts(b.captionOne, b.captionTwo, b.captionThree))
        assertEquals(cardTexts(other, listOf(6, 30, 41), ""), texts(b.flowTextOne, b.flowTextTwo, b.flowTextThree))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun dpToPxScalesByScreenDensity() {
        // xxhdpi has density 3, so 16 dp becomes 16 × 3 = 48 px.
        assertEquals(48f, Result().dpToPx(16f, RuntimeEnvironment.getApplication()), 0.001f)
    }
}
