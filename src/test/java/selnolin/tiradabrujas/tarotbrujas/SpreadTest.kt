/*
 * Walks the three spreads from the landing screen to their results. For each one it taps the
 * landing view, waits for CardPicker, flips the required number of cards, and checks the hint
 * text, the card images, the reset button and the destination that reset leads to. The drawn cards
 * land in the static CardPicker.deck, which the image checks read slot by slot. A second test
 * checks that randomInRange includes both of its bounds.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.CardFlipBinding
import app.ui.binding.SnowfallScreenBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpreadTest {
    /**
     * The binding field name differs between screens: "binding" on the landing screen and
     * "_binding" on CardPicker.
     */
    private fun <T> Fragment.bound(field: String): T =
        @Suppress("UNCHECKED_CAST") (javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this) as T)

    @Test
    fun drawingASpreadFlipsEachCardOnceAndOpensItsResult() {
        MainActivity.isPremiumUser = false
        val activity = AppDriver.launch().get()
        // Each entry holds the landing view to tap, how many cards the spread draws, and the
        // destination expected after reset.
        val spreads = listOf<Triple<(SnowfallScreenBinding) -> View, Int, Int>>(
            Triple({ it.iconThree }, 3, R.id.desktop5),
            Triple({ it.iconSeven }, 1, 0x7f0900a3),
            Triple({ it.imageTop }, 3, 0x7f090206))
        for ((landingCard, count, result) in spreads) {
            AppDriver.nav(activity).navigate(R.id.desktop3)
            AppDriver.idle()
            landingCard(AppDriver.screen(activity).bound<SnowfallScreenBinding>("binding")).performClick()
            assertTrue(AppDriver.waitUntil { AppDriver.screen(activity) is CardPicker })
            val b: CardFlipBinding = AppDriver.screen(activity).bound("_binding")
            val cards = listOf(b.flipCard1 to b.deckImage1, b.flipCard2 to b.deckImage2, b.flipCard3 to b.deckImage3)
            // The hint strings carry an "X" that is replaced by the number of cards still to draw;
            // hint_one is used for 1 and hint_two for any other number.
            val hint = activity.getString(if (count == 1) R.string.hint_one else R.string.hint_two)
            assertEquals(hint.replace("X", "$count"), b.titleText.text.toString())
            for (i in 0 until count) {
                val (card, front) = cards[i]
                assertTrue(card.isBackSide)
                card.performClick()
                card.performClick() // a second tap on a drawn card does nothing
                assertTrue(card.isFrontSide)
                // Each flipped card's front must show the drawable card<deck[i]>, so slot i of the
                // deck holds the card drawn for that position.
                val id = activity.resources.getIdentifier("card${CardPicker.deck[i]}", "drawable", activity.packageName)
                assertEquals(id, shadowOf(front.drawable).createdFromResId)
                // For three cards: after the first flip left is 2 and the hint says 2 with
                // hint_two; after the third, left is 0, the hint is gone and the reset button is
                // shown.
                val left = count - i - 1
                if (left == 0) assertEquals(View.GONE, b.titleText.visibility)
                else assertEquals(activity.getString(if (left == 1) R.string.hint_one else R.string.hint_two)
                    .replace("X", "$left"), b.titleText.text.toString())
                assertEquals(left == 0, b.resetButton.isShown)
            }
            b.flipCard4.performClick() // the spread is complete: further taps are ignored
            assertTrue(b.flipCard4.isBackSide)
            // A three-card spread draws no card twice.
            if (count == 3) assertEquals(3, CardPicker.deck.toSet().size)
            b.resetButton.performClick()
            AppDriver.idle()
            assertEquals(result, AppDriver.nav(activity).currentDestination!!.id)
        }
    }

    @Test
    fun randomInRangeIncludesBothBounds() {
        val picker = CardPicker()
        // 2000 draws over the 43 values 0..42 are expected to hit every value, including both
        // ends.
        val drawn = List(2000) { picker.randomInRange(0, 42) }.toSet()
        assertEquals((0..42).toSet(), drawn)
        // With equal bounds, only that value can come back.
        assertEquals(setOf(5), List(20) { picker.randomInRange(5, 5) }.toSet())
    }
}
