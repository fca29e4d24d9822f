/*
 * Robolectric tests of the screens reached from menu tiles: the deck grid, the article list, and
 * the wallpaper categories with their carousel. The top-level helpers are also used by other
 * tests. openFromMenu taps a tile and waits for the navigation; row scrolls a list and returns the
 * laid-out item; titleAt reads that item's title; loaded tells a Glide bitmap from the
 * placeholder. The last test rebinds recycled view holders by hand. It checks that pictures and
 * spinners from an earlier binding do not stay on screen.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CarouselAdapter
import app.adapters.CategoryAdapter
import app.ui.binding.ArticlesBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.SnowfallScreenBinding
import com.bumptech.glide.Glide
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app and taps a menu tile; returns the screen's view once the navigation is done. */
internal fun openFromMenu(activity: MainActivity, tile: (SnowfallScreenBinding) -> View, destination: Int): View {
    // The menu must be the current screen here, and the tile's click triggers the navigation.
    tile(SnowfallScreenBinding.bind(AppDriver.screen(activity).requireView())).performClick()
    // The result of waitUntil is ignored; on a timeout the next assertEquals reports the expected
    // and actual ids.
    AppDriver.waitUntil { AppDriver.nav(activity).currentDestination?.id == destination }
    assertEquals(destination, AppDriver.nav(activity).currentDestination?.id)
    // A short idle lets the new fragment lay out before its view is returned.
    AppDriver.idle(100)
    return AppDriver.screen(activity).requireView()
}

/** The row at [position], scrolled into view and laid out. */
internal fun row(list: RecyclerView, position: Int): View {
    // A RecyclerView only has holders for laid-out positions, so the row is scrolled in and the
    // looper idled first; the !! fails the test if it is still missing.
    list.scrollToPosition(position)
    AppDriver.idle(50)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

internal fun titleAt(list: RecyclerView, position: Int): String =
    row(list, position).findViewById<TextView>(R.id.itemTitle).text.toString()

/** True once the image shows a picture loaded by Glide (not the layout's placeholder). */
internal fun loaded(image: ImageView): Boolean =
    image.drawable is BitmapDrawable && shadowOf(image.drawable).createdFromResId != R.drawable.image_placeholder

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    @Test
    fun deckShows43CardsInThreeColumns() {
        val activity = AppDriver.launch().get()
        val list = ListScreenBinding.bind(openFromMenu(activity, { it.iconFour }, R.id.deckFragment)).recyclerView
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(43, list.adapter!!.itemCount)
        // Rows 0 and 2 share a top edge because they sit on the same line of three; row 3 starts
        // the next line.
        assertEquals(row(list, 0).top, row(list, 2).top)
        assertTrue(row(list, 3).top > row(list, 0).top)
        assertEquals(activity.getString(R.string.card0title), titleAt(list, 0))
        assertEquals(activity.getString(R.string.card42title), titleAt(list, 42))
    }

    @Test
    fun articlesListOpensTheTappedArticle() {
        val activity = AppDriver.launch().get()
        val screen = ArticlesBinding.bind(openFromMenu(activity, { it.iconEight }, R.id.readingAFragment))
        // The first article's image, blurred, becomes the background; the screen keeps laying out after it.
        assertTrue(AppDriver.waitUntil { screen.backgroundImage.drawable != null })
        AppDriver.idle(100)
        // No layout is still requested after the idle, so layout has settled once the background
        // was set.
        assertFalse(activity.window.decorView.isLayoutRequested)
        val list = screen.recyclerView
        val titles = (0 until list.adapter!!.itemCount).map { titleAt(list, it) }
        assertEquals(MainActivity.articles.map { it.title }, titles)
        assertEquals(5, titles.size)

        row(list, 1).performClick()
        AppDriver.idle(100)
        assertEquals(R.id.articleFragment, AppDriver.nav(activity).currentDestination?.id)
        // Tapping the row also records that article as currentArticle.
        assertEquals(MainActivity.articles[1], MainActivity.currentArticle)
    }

    @Test
    fun wallpaperCategoriesShowCountsCoversAndOpenTheCarousel() {
        val activity = AppDriver.launch().get()
        val view = openFromMenu(activity, { it.imageBottom }, R.id.readingBFragment)
        val categories = view.findViewById<RecyclerView>(R.id.categoryList)
        val carousel = view.findViewById<CarouselRecyclerview>(R.id.wallpaperCarousel)
        // The carousel stays hidden until a category is tapped.
        assertEquals(View.GONE, carousel.visibility)

        // content.json: 8 wallpapers; sabbats = yule, samhain, beltane, "moon samhain"; moon is a tag substring.
        val expected = listOf("All" to 8, "Sabbats" to 4, "Moon" to 3, "Crystals" to 2)
        assertEquals(expected.size, categories.adapter!!.itemCount)
        val unit = activity.getString(0x7f120156)
        expected.forEachIndexed { i, (name, count) ->
            val item = row(categories, i)
            assertEquals(name, item.findViewById<TextView>(R.id.itemTitle).text.toString())
            // The count text is the number, a space, then the unit string.
            assertEquals("$count $unit", item.findViewById<TextView>(R.id.itemCount).text.toString())
            // Both covers are loaded from the category's wallpapers over the placeholder.
            for (tile in listOf(R.id.tile1, R.id.tile2)) {
                // row() is called inside the wait, so each attempt scrolls and idles again and
                // reads the holder now at i.
                assertTrue("$name cover", AppDriver.waitUntil { loaded(row(categories, i).findViewById(tile)) })
            }
        }

        // Index 2 is Moon, so the carousel holds its 3 wallpapers.
        row(categories, 2).performClick()
        AppDriver.idle(100)
        assertEquals(View.VISIBLE, carousel.visibility)
        assertEquals(3, carousel.adapter!!.itemCount)
    }

    @Test
    fun reboundRowsShowOnlyTheirOwnPictures() {
        val activity = AppDriver.launch().get()
        // Added after launch but before the screen opens, so the adapter built in onViewCreated
        // sees five categories, with Runes at index 4.
        MainActivity.categories.add(MenuFragment.CardInfo("Runes", "Runes", "runes")) // no wallpaper has this tag
        val view = openFromMenu(activity, { it.imageBottom }, R.id.readingBFragment)
        val categories = view.findViewById<RecyclerView>(R.id.categoryList)
        val carousel = view.findViewById<CarouselRecyclerview>(R.id.wallpaperCarousel)

        // A carousel cell bound twice before its first picture came: once the last one is in, no indicator spins.
        row(categories, 0).performClick()
        assertTrue(AppDriver.waitUntil { carousel.findViewHolderForAdapterPosition(0) != null })
        val cell = carousel.findViewHolderForAdapterPosition(0) as CarouselAdapter.CarouselViewHolder
        assertTrue(AppDriver.waitUntil { loaded(cell.image) })
        // Position 7 has no holder of its own, so binding cell to 7 and then to 6 acts like a
        // recycled cell being rebound.
        assertNull(carousel.findViewHolderForAdapterPosition(7))
        // Emptying Glide's memory cache means both binds start real loads instead of getting
        // pictures at once.
        Glide.get(activity).clearMemory()
        (carousel.adapter as CarouselAdapter).onBindViewHolder(cell, 7)
        (carousel.adapter as CarouselAdapter).onBindViewHolder(cell, 6)
        assertTrue(AppDriver.waitUntil { loaded(cell.image) })
        // The extra idle lets remaining callbacks run before the indicator is checked.
        AppDriver.idle(600)
        assertNotEquals(View.VISIBLE, cell.loadingView.visibility)

        // The row of "All" reused for a category without covers keeps none of the covers of "All".
        val covered = categories.findContainingViewHolder(row(categories, 0)) as CategoryAdapter.CategoryViewHolder
        assertTrue(AppDriver.waitUntil { loaded(covered.image) && loaded(covered.secondImage) })
        (categories.adapter as CategoryAdapter).onBindViewHolder(covered, 4)
        AppDriver.idle(100)
        assertEquals("Runes", covered.title.text.toString())
        // Neither tile may still show a cover left from All.
        assertFalse(loaded(covered.image) || loaded(covered.secondImage))
    }
}
