/*
 * Shows the list of wallpaper categories and, after a tap on one, fills the carousel with only the
 * wallpapers matching that category's key. onViewCreated builds the category list and puts a
 * closure into the companion's categoryListener; the closure captures this view's carousel.
 * onDestroyView clears it again. Each tap builds a new filtered copy and a new CarouselAdapter,
 * replacing the previous adapter.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CarouselAdapter
import app.adapters.CategoryAdapter
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview

/**
 * Wallpaper categories; a tap on one (through categoryListener, which CategoryAdapter calls) shows
 * that category's wallpapers in the carousel.
 */
class wallpapers: Fragment() {
    /** Set while the view exists; CategoryAdapter reads it at click time and skips a null one. */
    companion object {
        var categoryListener: ((MenuFragment.CardInfo) -> Unit)? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wallpapers, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view because the closure holds this view's carousel and this fragment;
        // a static reference left in place would keep both alive after the view is gone.
        categoryListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryList = ViewCompat.requireViewById<RecyclerView>(view, R.id.categoryList)
        val carousel = ViewCompat.requireViewById<CarouselRecyclerview>(view, R.id.wallpaperCarousel)

        categoryList.layoutManager = LinearLayoutManager(context)
        // context is null only while the fragment is detached, and then no adapter is set; the
        // cast requires MainActivity to host this fragment.
        categoryList.adapter = context?.let { CategoryAdapter(it, activity as MainActivity, MainActivity.categories) }

        categoryListener = { cat -> showCategory(cat, carousel) }
    }

    private fun showCategory(cat: MenuFragment.CardInfo, carousel: CarouselRecyclerview) {
        // The ArrayList copy gives the adapter its own list; in the tests, tapping Moon leaves 3
        // of the 8 wallpapers.
        val filtered = ArrayList(MainActivity.wallpapers.filter { CategoryAdapter.matches(it, cat.getKey()) })
        carousel.adapter = context?.let { CarouselAdapter(it, activity as MainActivity, filtered, carousel) }
        // The carousel starts hidden (the tests check GONE) and is shown only from the first tap
        // on.
        carousel.visibility = View.VISIBLE
    }
}
