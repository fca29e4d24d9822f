/*
 * Robolectric tests for the menu's card back picker. A free back is saved under sel_rev and shown
 * again on the next launch; a locked back waits for a rewarded ad and, once rewarded, is stored
 * under reverseforest. RewardedAd.noFill and MainActivity.isPremiumUser are static, so they are
 * reset before and after every test to keep one test's setting out of the next. With noFill set,
 * the tests cover the wait running out with a message, and the activity finishing during the wait.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.view.View
import app.ui.binding.SnowfallScreenBinding
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import selnolin.tiradabrujas.tarotbrujas.AppDriver.idle
import selnolin.tiradabrujas.tarotbrujas.AppDriver.launch
import selnolin.tiradabrujas.tarotbrujas.AppDriver.waitUntil

/** The card back picker of the menu: free backs are set at once, locked ones need the rewarded ad. */
@RunWith(RobolectricTestRunner::class)
class CardBackTest {
    @Before
    @After
    fun resetStatics() {
        MainActivity.isPremiumUser = false
        RewardedAd.noFill = false
    }

    private fun menu(activity: MainActivity) = MenuFragment.bindingOf(AppDriver.screen(activity) as MenuFragment)

    /** Opens the picker from the menu and taps the back at [position] of the grid. */
    private fun pick(b: SnowfallScreenBinding, position: Int) {
        b.listLayout.performClick()
        // The picker is open once blurBottom shows, and the grid must have a laid-out child at
        // position before it can be tapped.
        assertTrue(waitUntil { b.blurBottom.visibility == View.VISIBLE && b.recyclerGrid.childCount > position })
        b.recyclerGrid.getChildAt(position).findViewById<View>(R.id.rowContainer).performClick()
    }

    @Test
    fun freeBackIsSavedAndShown() {
        val activity = launch().get()
        val b = menu(activity)
        pick(b, 1)   // "Moonlight", availability 1
        assertEquals(activity.getString(R.string.str_set), b.labelTwo.text.toString())
        b.footerLayout.performClick()
        // The stored value is the lower-case key, while the label shows the display name.
        assertEquals("moonlight", activity.getPreferenceString("sel_rev"))
        assertEquals("Moonlight", b.labelOne.text.toString())
        assertEquals(View.GONE, b.blurBottom.visibility)

        // The next start shows the saved back.
        val again = launch().get()
        assertTrue(waitUntil { menu(again).labelOne.text.toString() == "Moonlight" })
    }

    @Test
    fun lockedBackIsUnlockedByRewardedAd() {
        val activity = launch().get()
        val b = menu(activity)
        pick(b, 3)   // "Dark Forest", availability 0
        assertEquals(activity.getString(R.string.string_l5), b.labelTwo.text.toString())
        // The footer tap needs a loaded ad, so the test waits for one first.
        assertTrue(waitUntil { activity.hasRewardedAd() })
        b.footerLayout.performClick()
        // The reward arrives later than the tap, so the test waits for the "Y" to be stored.
        assertTrue(waitUntil { activity.getPreferenceString("reverseforest") == "Y" })
        assertEquals(View.GONE, b.blurBottom.visibility)
        assertEquals(activity.getString(R.string.str_set), b.labelTwo.text.toString())
    }

    @Test
    fun withoutAdWithinTheWaitTheMessageShows() {
        RewardedAd.noFill = true
        val activity = launch().get()
        val b = menu(activity)
        pick(b, 3)
        b.footerLayout.performClick()
        // blurTop is shown while the app waits for an ad.
        assertTrue(waitUntil { b.blurTop.visibility == View.VISIBLE })
        // Running 11 s past the tap ends the wait: the overlay goes, nothing is unlocked and the
        // spread_reading_10 message shows.
        idle(11_000)
        assertNotEquals(View.VISIBLE, b.blurTop.visibility)
        assertNull(activity.getPreferenceString("reverseforest"))
        assertEquals(activity.getString(R.string.spread_reading_10), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun leavingTheAppDuringTheWaitEndsIt() {
        RewardedAd.noFill = true
        val controller = launch()
        val b = menu(controller.get())
        pick(b, 3)
        b.footerLayout.performClick()
        assertTrue(waitUntil { b.blurTop.visibility == View.VISIBLE })
        // Pressing back on the menu finishes the activity.
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
        // The controller is taken through pause, stop and destroy so the menu is gone before the
        // clock moves on.
        controller.pause().stop().destroy()
        idle(11_000) // no check of the wait is left to run on the gone menu
    }
}
