/*
 * Shows the three cards stored in CardPicker.deck with their titles. It picks one of six reading
 * texts from two inputs: how many of the three cards are in a fixed good set, and a 0-or-1
 * variant. The variant is random unless the screen was opened from a deep link, in which case
 * MainActivity.pendingIndex supplies it. The share icon sends the deck, the variant and the share
 * strings to the activity, and the action button navigates to desktop3.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.ui.binding.SimpleScreenBinding

class DiarioTarotResult: Fragment() {

    /**
     * Set in onCreateView; getBinding asserts it non-null.
     */
    private var binding: SimpleScreenBinding? = null

    private fun getBinding(): SimpleScreenBinding {
        return binding!!
    }

    /**
     * Bounces the share icon, then passes the activity the shared deck array, the tarotDiario tag
     * and the chosen variant, with the localized share text and subject.
     */
    private fun shareReading(resultFragment: DiarioTarotResult, bounce: Animation?, chosen: Int, it: View) {
        val readingText = resultFragment.getString(R.string.share_text)
        val subject = resultFragment.getString(R.string.share_subtitle)

        resultFragment.binding!!.imageFour.startAnimation(bounce)

        val act = resultFragment.activity as MainActivity
        act.shareReadingWithCards(
            CardPicker.deck,
            "tarotDiario",
            chosen,
            readingText,
            subject
        )
    }

    /**
     * Slot N reads deck[N]; for example, 17 gives drawable card17 and title string card17title.
     * This needs deck to hold three drawn values.
     */
    fun bindCards() {
        var card = "card${CardPicker.deck[0]}"
        var cardId = resources.getIdentifier(card, "drawable", activity?.packageName)
        getBinding().imageOne.setImageResource(cardId)
        getBinding().textOne.text = (activity as MainActivity).getStringResourceByName(card+"title")

        card = "card${CardPicker.deck[1]}"
        cardId = resources.getIdentifier(card, "drawable", activity?.packageName)
        getBinding().imageTwo.setImageResource(cardId)
        getBinding().textTwo.text = (activity as MainActivity).getStringResourceByName(card+"title")

        card = "card${CardPicker.deck[2]}"
        cardId = resources.getIdentifier(card, "drawable", activity?.packageName)
        getBinding().imageThree.setImageResource(cardId)
        getBinding().textThree.text = (activity as MainActivity).getStringResourceByName(card+"title")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SimpleScreenBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A deep link replaces the random variant with pendingIndex and clears the flag, so later
        // opens are random again.
        var chosen = (0..1).random()

        if(MainActivity.isFromDeepLink){
            MainActivity.isFromDeepLink=false
            chosen= MainActivity.pendingIndex!!
        }

        val bounce = AnimationUtils.loadAnimation(context, R.anim.bounce)

        // The click captures chosen, so sharing uses the same variant as the text shown.
        getBinding().imageFour.setOnClickListener {
            shareReading(this, bounce, chosen,it)
        }

        bindCards()
        getBinding().actionButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.desktop3))
        getBinding().actionButton.bringToFront()

        // Counts cards in the good set against all others. For the draws 1, 5 and 7, good is 2 and
        // negative is 1, so the text is diario1 or diario2 depending on the variant.
        var negative = 0
        var good = 0
        for(i in 0..2){
            val card = CardPicker.deck[i]
            if (card==1||card==19||card==17||card==20||card==14||card==21){
                good++
            }else if(card==3||card==7||card==11){
                good++
            }else{
                negative++
            }
        }

        if(good > negative){
            if(chosen==0) {
                getBinding().titleText.text =
                    (activity as MainActivity).getStringResourceByName("diario1")
            }else{
                getBinding().titleText.text =
                    (activity as MainActivity).getStringResourceByName("diario2")
            }
        } else if(good < negative){
            if(chosen==0) {

                getBinding().titleText.text =
                    (activity as MainActivity).getStringResourceByName("diario3")
            }else{

                getBinding().titleText.text =
                    (activity as MainActivity).getStringResourceByName("diario4")
            }
        }else {
            if (chosen == 0) {

                getBinding().titleText.text =
                    (activity as MainActivity).getStringResourceByName("diario5")
            } else {

                getBinding().titleText.text =
                    (activity as MainActivity).getStringResourceByName("diario6")
            }
        }
    }
}
