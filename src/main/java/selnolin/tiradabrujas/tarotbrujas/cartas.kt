/*
 * Shows every card number from 0 to 42 in a three-column grid through CardsAdapter. It also clears
 * MainActivity.currentSection when the view is created. The companion object's selectedCard and
 * selected are shared across all instances and survive the fragment's view being recreated.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.CardsAdapter
import app.ui.binding.ListScreenBinding

class cartas: Fragment() {
    private var binding: ListScreenBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val mBinding get() = binding!!
    private var adapter: CardsAdapter? = null
    /**
     * Companion values belong to the class rather than to one fragment instance, so they keep
     * their values when the fragment is recreated.
     */
    companion object{
        var selectedCard = 0

        var selected = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.layoutManager = GridLayoutManager(getContext(), 3)
        MainActivity.currentSection = ""
        var cardsArray = ArrayList<Int>()
        // The inclusive range gives 43 entries, numbered 0 to 42.
        for (i in 0..42) {
            cardsArray.add(i)
        }

        // Stays null when the fragment has no context, and the RecyclerView is then given a null
        // adapter.
        adapter = getContext()?.let {
            CardsAdapter(
            it,
        (activity as MainActivity),
            cardsArray,
            requireView()
        )}
        mBinding.recyclerView.adapter = adapter
    }
}
