/*
 * Shows the Sino tarot result: the images and titles of the first three cards in CardPicker.deck,
 * and a verdict text chosen by how many deck entries fall in a fixed favorable set. The share
 * button sends the deck under the label "sinotarot", and the submit button navigates to the menu.
 * The animated view is started and stopped together with the fragment's onStart and onStop. It
 * also marks "sino" as the selected type in MenuFragment.
 */
package selnolin.tiradabrujas.tarotbrujas

import androidx.navigation.Navigation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.ui.binding.SinoTarotResultBinding

class SinoTarotResult: Fragment() {
    private var binding: SinoTarotResultBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Access outside that window throws
     * NullPointerException at the !!.
     */
    private val mBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SinoTarotResultBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Paired with onStop() in onStop, so both calls follow the started state of the fragment.
     */
    override fun onStart() {
        super.onStart()
        mBinding.animatedView.onStart()
    }

    override fun onStop() {
        // Stops the animated view before the fragment's own stop, which is the reverse of the
        // order used in onStart.
        mBinding.animatedView.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (MainActivity.isFromDeepLink) {
            MainActivity.isFromDeepLink = false
        }
        val animFadein: Animation = AnimationUtils.loadAnimation(context, R.anim.click_effect)
        mBinding.shareButton.setOnClickListener {
            mBinding.shareButton.startAnimation(animFadein)
            val theurl = getString(R.string.share_url)
            val themessage = getString(R.string.share_tira)
            (activity as MainActivity).shareReadingWithTitle(CardPicker.deck, "sinotarot", theurl, themessage, (activity as MainActivity).getStringResourceByName("shareres"))
        }
        bindCards()

        // Set after the cards are bound, so code that later reads MenuFragment.selectedType sees
        // "sino".
        MenuFragment.selectedType = "sino"

        mBinding.submitButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.menuFragment))
        mBinding.submitButton.bringToFront()
    }

    /**
     * Card number n maps to drawable "card<n>" and title key "card<n>title". getIdentifier returns
     * 0 for a missing drawable.
     */
    fun bindCards(){
        val imageResource1 = resources.getIdentifier("card" + CardPicker.deck[0], "drawable", activity?.packageName)
        val imageResource2 = resources.getIdentifier("card" + CardPicker.deck[1], "drawable", activity?.packageName)
        val imageResource3 = resources.getIdentifier("card" + CardPicker.deck[2], "drawable", activity?.packageName)

        mBinding.cardOne.setImageResource(imageResource1)
        mBinding.titleOne.text = (activity as MainActivity).getStringResourceByName("card" + CardPicker.deck[0] + "title")

        mBinding.cardTwo.setImageResource(imageResource2)
        mBinding.titleTwo.text = (activity as MainActivity).getStringResourceByName("card" + CardPicker.deck[1] + "title")

        mBinding.cardThree.setImageResource(imageResource3)
        mBinding.titleThree.text = (activity as MainActivity).getStringResourceByName("card" + CardPicker.deck[2] + "title")

        // cards counted as a favorable answer
        val favorableCards = intArrayOf(0, 2, 4, 6, 7, 8, 9, 11, 12, 14, 15, 16, 18, 19, 21, 25, 30, 33, 34, 35, 37, 39, 42)

        // Counts every entry in the deck, not only the first three, and repeated numbers each
        // count. For example, deck [2, 5, 9] gives 2 favorable entries, because 2 and 9 are in the
        // set.
        var favorableCount = 0
        for (i in CardPicker.deck) {
            if(i in favorableCards) {
                favorableCount++
            }
        }
        // With a count of 2 or more the favorable text is shown. A count of 0 or 1 shows the
        // difficult text.
        if (favorableCount >= 2) {
            mBinding.bodyText.text = getString(R.string.sinotarot_favorable)
        } else {
            mBinding.bodyText.text = getString(R.string.sinotarot_dificil)
        }
    }
}
