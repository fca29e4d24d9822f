/*
 * Shows the three-card reading held in CardPicker.deck, with each card's image, title and text,
 * plus a share button and a button back to the menu. When the "rated" preference is not 1f, it
 * also shows a five-star rating bar. Tapping a star calls highlightStars, which fills the stars,
 * scrolls down and binds the action button. That button either opens the store listing (4 or 5
 * stars) or just closes the prompt, and both paths store "rated" as 1f so the bar stays hidden on
 * later visits. The buttons list and selectedRating are shared between onViewCreated, the star
 * listeners and the action button listener.
 */
package selnolin.tiradabrujas.tarotbrujas

import androidx.navigation.Navigation
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.binding.FlowTextScreenBinding

class Result: Fragment() {
    private var binding: FlowTextScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window hits the
     * !! on a null binding and throws NullPointerException.
     */
    private val mBinding get() = binding!!
    /**
     * Filled only when the rating bar is shown, in star order, so index i is star i+1.
     * highlightStars dereferences it with !!, which is safe only because the star listeners are
     * set in that same branch.
     */
    private var buttons: ArrayList<ImageButton>? = null
    /**
     * Stays 0 until a star is tapped, and is read when the action button is clicked, so the latest
     * tap decides the outcome.
     */
    private var selectedRating = 0
    /**
     * Prepended to the card number to form the key for the card's body text. It is set to "card"
     * only on the gitano path.
     */
    private var textKeyPrefix = ""
    /**
     * Passed to shareReadingWithTitle as the deck label. Like textKeyPrefix, it changes only on
     * the gitano path.
     */
    private var deckName = ""

    private fun scrollToBottom() {
        // Scrolls down by middleLayout.bottom pixels, the distance from the top of its parent to the
        // bottom of the rating bar.
        mBinding.contentScroll.smoothScrollBy(0, mBinding.middleLayout.bottom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FlowTextScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Also retitles the action bar if the host is an AppCompatActivity. On any other type the
        // safe cast yields null and the title is left alone.
        if(MenuFragment.selectedType == "gitano"){
            (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.gitano)
            textKeyPrefix = "card"
            deckName = "gitanotarot"
        }
        // The deep-link flag is consumed here, so later readers of MainActivity.isFromDeepLink see
        // false.
        if (MainActivity.isFromDeepLink) {
            MainActivity.isFromDeepLink = false
        }
        // One Animation instance is loaded once and restarted on every share tap.
        val animFadein: Animation = AnimationUtils.loadAnimation(context, R.anim.click_effect)

        mBinding.imageFour.setOnClickListener {
            mBinding.imageFour.startAnimation(animFadein)
            val theurl = getString(R.string.share_url)
            val themessage = getString(R.string.share_tira)
            (activity as MainActivity).shareReadingWithTitle(CardPicker.deck, deckName, theurl, themessage, (activity as MainActivity).getStringResourceByName("shareres"))
        }

        bindCardViews()

        mBinding.imageOne.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.menuFragment))
        mBinding.imageOne.bringToFront()

        // Any stored value other than exactly 1f, including a missing preference, counts as not
        // rated and shows the prompt.
        if ((activity as MainActivity).getPrefFloatDefault("rated") == 1f){
            mBinding.middleLayout.visibility = View.GONE
        } else {
            mBinding.navButtonOne.setOnClickListener {
                highlightStars(1)
            }
            mBinding.navButtonTwo.setOnClickListener {
                highlightStars(2)
            }
            mBinding.navButtonThree.setOnClickListener {
                highlightStars(3)
            }
            mBinding.navButtonFour.setOnClickListener {
                highlightStars(4)
            }
            mBinding.navButtonFive.setOnClickListener {
                highlightStars(5)
            }

            // Must be built before any star can be tapped, because highlightStars indexes into it.
            buttons = arrayListOf(mBinding.navButtonOne, mBinding.navButtonTwo, mBinding.navButtonThree, mBinding.navButtonFour, mBinding.navButtonFive)

            mBinding.middleLayout.visibility = View.VISIBLE
            // The explanation text and the action button stay hidden until a star is chosen, and
            // highlightStars reveals them.
            mBinding.bodyText.visibility = View.GONE
            mBinding.actionButton.visibility = View.GONE
        }

    }

    private fun highlightStars(rating: Int) {
        // The scroll is posted so it runs on a later pass of the message loop, after this method
        // has made bodyText and actionButton visible.
        mBinding.contentScroll.post {
            scrollToBottom()
        }
        mBinding.actionButton.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.scale))
        // All five stars are reset first, so picking a lower rating after a higher one clears the
        // extra filled stars.
        mBinding.navButtonOne.setBackgroundResource(R.drawable.star_a)
        mBinding.navButtonTwo.setBackgroundResource(R.drawable.star_a)
        mBinding.navButtonThree.setBackgroundResource(R.drawable.star_a)
        mBinding.navButtonFour.setBackgroundResource(R.drawable.star_a)
        mBinding.navButtonFive.setBackgroundResource(R.drawable.star_a)
        // Fills stars from index rating-1 down to 0. For example, rating 3 fills indices 2, 1 and
        // 0 and leaves 3 and 4 empty.
        for (i in rating - 1 downTo 0) {
            buttons!![i].setBackgroundResource(R.drawable.star_b)
        }
        mBinding.bodyText.visibility = View.VISIBLE
        mBinding.actionButton.visibility = View.VISIBLE
        selectedRating = rating

        //set transparency to button
        mBinding.actionButton.alpha = 1f

        // The listener is replaced on every star tap. It reads selectedRating at click time rather
        // than capturing the rating.
        mBinding.actionButton.setOnClickListener {
            // A rating of 4 or 5 also tries to open the store page for this app's package. Lower
            // ratings only close the prompt.
            if(selectedRating >= 4){
                mBinding.bottomBar.visibility = View.GONE
                mBinding.actionButton.visibility = View.GONE
                mBinding.bodyText.visibility = View.GONE
                mBinding.topBar.text = getString(R.string.wait_product_update)
                //redirect to google play store
                (activity as MainActivity).pendingShare = true
                // Without a store app nothing opens, and the rating is kept all the same.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
                } catch (e: ActivityNotFoundException) {
                }
                (activity as MainActivity).putPrefFloat(1f,"rated" )
            } else {
                // Both paths hide the same views, set the same top text and store "rated" as 1f,
                // so the prompt does not return on the next visit.
                mBinding.bottomBar.visibility = View.GONE
                mBinding.actionButton.visibility = View.GONE
                mBinding.bodyText.visibility = View.GONE
                mBinding.topBar.text = getString(R.string.wait_product_update)
                (activity as MainActivity).putPrefFloat(1f,"rated" )
            }
        }
    }

    /**
     * Reads the first three entries of CardPicker.deck, so the deck must hold at least three. A
     * card number n maps to drawable "card<n>", title key "card<n>title" and text key
     * textKeyPrefix + n. For example, n = 7 on the gitano path gives "card7", "card7title" and
     * "card7".
     */
    fun bindCardViews(){
        // getIdentifier returns 0 when no drawable has that name.
        val imageResource = resources.getIdentifier("card" + CardPicker.deck[0], "drawable", activity?.packageName)
        mBinding.imageFive.setImageResource(imageResource)

        // The 16 dp value is scaled by screen density. At density 2.0 it becomes 32f, and the same
        // value is used for all three text views.
        val px = dpToPx(16f, requireContext())

        mBinding.flowTextOne.setTypeface(Typeface.SERIF)
        mBinding.flowTextTwo.setTypeface(Typeface.SERIF)
        mBinding.flowTextThree.setTypeface(Typeface.SERIF)

        mBinding.flowTextOne.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.flowTextOne.setTextSize(px)

        mBinding.flowTextTwo.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.flowTextTwo.setTextSize(px)

        mBinding.flowTextThree.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.flowTextThree.setTextSize(px)

        mBinding.captionOne.text = (activity as MainActivity).getStringResourceByName("card" + CardPicker.deck[0] + "title")
        mBinding.flowTextOne.text = (activity as MainActivity).getStringResourceByName(textKeyPrefix + CardPicker.deck[0])

        val imageResource2 = resources.getIdentifier("card" + CardPicker.deck[1], "drawable", activity?.packageName)
        mBinding.imageTwo.setImageResource(imageResource2)
        mBinding.captionTwo.text = (activity as MainActivity).getStringResourceByName("card" + CardPicker.deck[1] + "title")
        mBinding.flowTextTwo.text = (activity as MainActivity).getStringResourceByName(textKeyPrefix + CardPicker.deck[1])

        val imageResource3 = resources.getIdentifier("card" + CardPicker.deck[2], "drawable", activity?.packageName)
        mBinding.imageThree.setImageResource(imageResource3)
        mBinding.captionThree.text = (activity as MainActivity).getStringResourceByName("card" + CardPicker.deck[2] + "title")
        mBinding.flowTextThree.text = (activity as MainActivity).getStringResourceByName(textKeyPrefix + CardPicker.deck[2])
    }

    /**
     * Multiplies by DisplayMetrics.density. For example, 16 dp at density 1.5 gives 24f.
     */
    fun dpToPx(dp: Float, mContext: Context): Float {
        val displayMetrics = mContext.resources.displayMetrics
        return dp * displayMetrics.density
    }
}
