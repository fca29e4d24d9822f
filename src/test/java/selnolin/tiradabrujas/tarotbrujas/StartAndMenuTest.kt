/*
 * Follows a launcher start: the menu and its content, the daily alarm, the intro animation, the
 * age question that comes before consent and ads, leaving the app, and the preference and string
 * lookups with their defaults. Screens are reached through the menu binding and Robolectric
 * shadows, while the age dialog is found as the latest AlertDialog. Ads count as started once
 * hasRewardedAd turns true, which the tests wait for after answering the dialog. Static flags for
 * premium and ad fill are reset before and after each test.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.FormError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import selnolin.tiradabrujas.tarotbrujas.AppDriver.idle
import selnolin.tiradabrujas.tarotbrujas.AppDriver.launch
import selnolin.tiradabrujas.tarotbrujas.AppDriver.waitUntil
import java.util.Calendar

/** Start, menu, consent and leaving, as a user meets them from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartAndMenuTest {
    /**
     * Runs both before and after so that a test which fails midway still leaves premium off and
     * both ad types filling.
     */
    @Before
    @After
    fun resetStatics() {
        MainActivity.isPremiumUser = false
        RewardedAd.noFill = false
        InterstitialAd.noFill = false
    }

    private fun menu(activity: MainActivity) = MenuFragment.bindingOf(AppDriver.screen(activity) as MenuFragment)

    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * Null when no dialog has been shown since the last ShadowAlertDialog.reset.
     */
    private fun ageDialog() = ShadowAlertDialog.getLatestAlertDialog()

    @Test
    fun startOpensMenuWithContentReminderAndConsentQuestion() {
        val activity = launch().get()
        idle(100)
        assertTrue(AppDriver.screen(activity) is MenuFragment)
        assertEquals("menu", MainActivity.currentSection)
        assertTrue(MainActivity.articles.isNotEmpty() && MainActivity.wallpapers.isNotEmpty() && MainActivity.reverses.isNotEmpty())
        assertEquals(activity.getString(R.string.string_c01), menu(activity).labelOne.text.toString())

        // The alarm must target MemoBroadcast at 9:10:00 within the next 24 hours and repeat
        // daily: started at 10:00 it falls on tomorrow's 9:10, started at 8:00 on today's.
        val alarm = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        assertEquals(MemoBroadcast::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(9, 10, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND)))
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        assertTrue(ageDialog().isShowing)
        // The English title comes from the default locale, with no qualifier set.
        assertEquals("Are you 16 or older?", shadowOf(ageDialog()).title)
        // No ads are requested while the consent question is open.
        assertFalse(activity.hasRewardedAd())
    }

    @Test
    fun introAnimationEndsOnFinalImagesAndFeaturedTilesFillWhileSideImageCyclesCards() {
        // Robolectric runs a view animation's frames (December's spinning tile) at once, moving the
        // clock on with them; until the second card, frames wait for the clock instead. The content
        // is not awaited, so that no time passes before the first card.
        ShadowChoreographer.setPaused(true)
        // Cleared so the content from an earlier test does not count as loaded for this activity.
        MainActivity.isDataReady = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var b = menu(activity)
        // captionText cycles card drawables: card0 at start and card1 one second later.
        assertEquals(R.drawable.card0, resId(b.captionText))
        idle(1000)
        assertEquals(R.drawable.card1, resId(b.captionText))
        ShadowChoreographer.setPaused(false)
        // cardLayout becoming visible marks the menu content as shown.
        assertTrue(waitUntil { b.cardLayout.visibility == View.VISIBLE })
        idle(2400)
        assertEquals(R.drawable.b025, resId(b.imageBottom))
        assertEquals(R.drawable.b022, resId(b.imageTop))
        assertEquals(R.drawable.b022, resId(b.iconEight))
        assertEquals(R.drawable.b021, resId(b.iconSix))
        assertEquals(View.VISIBLE, b.imageRight.visibility)
        // The final frame does not post another one.
        idle(1000)
        assertEquals(R.drawable.b022, resId(b.imageTop))
        assertEquals(R.drawable.b025, resId(b.imageBottom))

        // The intro ends with the card back preview and, back on the menu, the wallpaper tiles showing again.
        assertEquals(R.drawable.g002, resId(b.imageThree))
        b.iconFour.performClick()
        idle(100)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2400)
        b = menu(activity)
        assertEquals(R.drawable.g002, resId(b.imageFour))
        // The two wallpaper tiles must hold loaded images other than b025.
        assertTrue(listOf(b.iconOne, b.iconTwo).all { loaded(it) && resId(it) != R.drawable.b025 })
    }

    @Test
    @Config(qualifiers = "es")
    fun consentYesShowsFormAndStartsAds() {
        val activity = launch().get()
        idle(100)
        // The es qualifier makes the dialog ask in Spanish.
        assertEquals("¿Tienes 16 años o más?", shadowOf(ageDialog()).title)
        assertFalse(activity.hasRewardedAd())
        // Yes stores underage as 0, loads the consent form and starts ads, after which the spinner
        // is hidden.
        ageDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { activity.hasRewardedAd() })
        assertFalse(ageDialog().isShowing)
        assertEquals(0f, activity.getPrefFloatDefault("underage"))
        assertEquals(View.GONE, MainActivity.getBinding(activity).rotateProgress.visibility)
        // The loaded form can be opened again from the privacy button.
        assertEquals(View.VISIBLE, MainActivity.getBinding(activity).privacyBtn.visibility)
    }

    @Test
    fun consentNoStoresUnderageAsksAgainAndIsNotAskedOnNextStart() {
        val activity = launch().get()
        idle(100)
        // No stores underage as 1. Ads still start, and the stored answer means the next launch
        // asks nothing.
        ageDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(1f, activity.getPrefFloatDefault("underage"))
        assertTrue(waitUntil { activity.hasRewardedAd() })
        assertEquals(View.GONE, MainActivity.getBinding(activity).rotateProgress.visibility)

        // Clears earlier dialogs, so a null below shows the second launch opened none.
        ShadowAlertDialog.reset()
        val again = launch().get()
        assertTrue(waitUntil { again.hasRewardedAd() })
        assertNull(ageDialog())
    }

    @Test
    fun consentFormFailureStillStartsAds() {
        val activity = launch().get()
        idle(100)
        assertFalse(activity.hasRewardedAd())
        // Calls the failure listener directly with an empty FormError; ads must still start and
        // the spinner must hide.
        ConsentFormFailureListener(activity).onConsentFormLoadFailure(FormError())
        assertTrue(waitUntil { activity.hasRewardedAd() })
        assertEquals(View.GONE, MainActivity.getBinding(activity).rotateProgress.visibility)
    }

    @Test
    fun leavingFromMenuShowsExitInterstitialThenFinishes() {
        val activity = launch().get()
        idle(100)
        ageDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { activity.hasRewardedAd() })
        activity.onBackPressedDispatcher.onBackPressed()
        // The app waits for the interstitial to close before it finishes.
        assertFalse(activity.isFinishing)
        // Idling lets the interstitial show and close, after which the activity finishes.
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backReturnsToMenuFromAScreenAndLeavesAtOnceWithoutInterstitial() {
        // Without an interstitial the second back finishes at once, with no idle in between.
        InterstitialAd.noFill = true
        val activity = launch().get()
        idle(100)
        ageDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { activity.hasRewardedAd() })
        menu(activity).iconFour.performClick()
        idle(100)
        // iconFour leads from the menu to the cartas screen.
        assertTrue(AppDriver.screen(activity) is cartas)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(100)
        assertTrue(AppDriver.screen(activity) is MenuFragment)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun preferenceAndStringLookupsFallBackToTheirDefaults() {
        val activity = launch().get()
        // Unset floats: -1 marks "never stored" (CarouselAdapter's locked wallpaper), 0 means "not yet" (rated).
        assertEquals(-1f, activity.getPrefFloat("wpMoon"))
        assertEquals(0f, activity.getPrefFloatDefault("rated"))
        activity.putPrefFloat(0f, "wpMoon")
        // Once a 0 is stored, getPrefFloat returns 0, so a stored zero is told apart from the -1
        // of a key never stored.
        assertEquals(0f, activity.getPrefFloat("wpMoon"))
        // An unset string preference reads as null, and an unknown string resource name reads as
        // "".
        assertNull(activity.getPreferenceString("sel_rev"))
        assertEquals("", activity.getStringResourceByName("no_such_string"))
        assertEquals(activity.getString(R.string.notifW1), activity.getStringResourceByName("notifW1"))
    }
}
