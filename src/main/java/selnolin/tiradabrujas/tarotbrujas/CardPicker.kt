/*
 * Runs a tarot spread screen. Seven face-down cards enter with random tilt and timing, and a tap
 * flips one and fills it with a card drawn without repeats. MenuFragment.selectedType sets how
 * many taps count, the titles, the confetti drawable and the result destination. Each counted tap
 * goes through revealCard, which updates the remaining-cards hint and calls assignCard. assignCard
 * stores the draw in the shared pickedCards array and, on the last card, shows the board and reset
 * button and schedules confetti. Reset clears the per-spread state and navigates to a result
 * screen that reads the draws through deck.
 */
package selnolin.tiradabrujas.tarotbrujas

import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.plattysoft.leonids.ParticleSystem
import com.wajahatkarim3.easyflipview.EasyFlipView
import app.ui.binding.CardFlipBinding
import java.util.Random

class CardPicker : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: CardFlipBinding? = null
    private val binding: CardFlipBinding
        get() = _binding!!
    /**
     * Scale pair set by updateSpreadByDensity and used by both confetti effects; both stay 0 until
     * onViewCreated calls it.
     */
    private var confettiX = 0f
    private var confettiY = 0f

    /**
     * Cards revealed so far; it is also the next free index in pickedCards, and comparing it with
     * cardCount stops taps and triggers the finish.
     */
    private var drawnCount = 0
    /**
     * Set in onViewCreated: 3 for sino and gitano, 1 for carta, and left at 0 if the type matches
     * none of them.
     */
    private var cardCount = 0
    private var particleResId = 0
    /**
     * Bound to the thread that creates the fragment; it runs the delayed confetti start and is
     * cleared in onStop.
     */
    private val handler = Handler()

    /**
     * One flag per flip card, set after its first tap so later taps on the same card are ignored
     * by revealCard.
     */
    private var flipped1 = false
    private var flipped2 = false
    private var flipped3 = false
    private var flipped4 = false
    private var flipped5 = false
    private var flipped6 = false
    private var flipped7 = false
    private var particleSystem: ParticleSystem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CardFlipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Later binding access throws, which is why onStop has already dropped pending handler
        // work.
        _binding = null
        (activity as MainActivity).setBannerVisibility(View.GONE)
        super.onDestroyView()
    }
    override fun onStop() {
        // Cancels a pending launchParticles call so it cannot run after the fragment stops.
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Picks a card 0..42 that is not already drawn in this spread, stores it at slot drawnCount and
     * shows its drawable. drawnCount must stay below 3, the array size, so cardCount must not
     * exceed 3.
     */
    fun assignCard(front: ImageView) {
        // Draws 0..42 until the value differs from every card in slots 0 until drawnCount; only
        // earlier slots are checked, so values left by a previous spread don't block a draw.
        do {
            val card = randomInRange(0, 42) // números entre 0 y 42
            var repeated = false
            for (i in 0 until drawnCount) {
                if (pickedCards[i] == card) {
                    repeated = true
                    break
                }
            }
            if (!repeated) {
                pickedCards[drawnCount] = card
                break
            }
        } while (true)

        // Builds the drawable name from the draw (for example, 17 gives card17) and looks it up by
        // name in the app package.
        val cardName = "card${pickedCards[drawnCount]}"
        val resId = resources.getIdentifier(cardName, "drawable", activity?.packageName)
        front.setImageResource(resId)
        // Incremented only after the image is set, so pickedCards[drawnCount] above still points
        // at the new draw.
        drawnCount++

        if (drawnCount == cardCount) {
            val bannerDown =
                AnimationUtils.loadAnimation(context, R.anim.bootomtotop)
            val resetin =
                AnimationUtils.loadAnimation(context, R.anim.escalacero)
            bannerDown.duration = 1000
            bannerDown.startOffset = 1000
            binding.boardLayout.startAnimation(bannerDown)
            binding.boardLayout.visibility = View.VISIBLE
            binding.resetButton.startAnimation(resetin)
            particleSystem = ParticleSystem(
                activity as MainActivity,
                2000,
                R.drawable.confetti,
                2000L,
                R.id.gif
            )

            // Starts the confetti 200 ms later; onStop removes this if the fragment stops first.
            handler.postDelayed({ launchParticles() },200)


        }

    }

    private fun launchParticles(){
        // Any exception from configuring or emitting is caught and ignored, so the confetti is
        // skipped without ending the screen.
        try{
            particleSystem?.setSpeedRange(0.008f, 0.13f)
            particleSystem?.setRotationSpeed(144f)
            particleSystem?.setFadeOut(1000L)
            particleSystem?.setScaleRange(confettiX, confettiY)
            // Emits continuously from the reset button at 15 particles per second.
            particleSystem?.emit(binding.resetButton, 15)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns min..max inclusive: for (0, 42), nextInt(43) gives 0..42, then 0 is added. A new
     * Random is created on each call.
     */
    fun randomInRange(min: Int, max: Int): Int {
        return Random().nextInt((max - min) + 1) + min
    }

    /**
     * pickedCards is left untouched, so the result screen can still read the draws through deck.
     */
    fun resetState() {
        flipped1 = false
        flipped2 = false
        flipped3 = false
        flipped4 = false
        flipped5 = false
        flipped6 = false
        flipped7 = false
        drawnCount = 0
    }

    /**
     * Densities other than low, medium, high and extra-high fall back to the medium pair, 0.04 and
     * 0.8.
     */
    fun updateSpreadByDensity() {
        val density = resources.displayMetrics.densityDpi

        when (density) {
            DisplayMetrics.DENSITY_MEDIUM -> {
                confettiX = 0.04f
                confettiY = 0.8f
            }
            DisplayMetrics.DENSITY_HIGH -> {
                confettiX = 0.04f
                confettiY = 0.1f
            }
            DisplayMetrics.DENSITY_XHIGH -> {
                confettiX = 0.06f
                confettiY = 1.2f
            }
            DisplayMetrics.DENSITY_LOW -> {
                confettiX = 0.002f
                confettiY = 0.05f
            }
            else -> {
                confettiX = 0.04f
                confettiY = 0.8f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the reverse image into all seven slots only when primaryReverse has a non-empty
        // id; both it and its img are asserted non-null.
        if (MainActivity.primaryReverse!!.id != "") {
            (activity as MainActivity)
                .loadImage(MainActivity.primaryReverse!!.img!!, binding.slotImage1)
            (activity as MainActivity)
                .loadImage(MainActivity.primaryReverse!!.img!!, binding.slotImage2)
            (activity as MainActivity)
                .loadImage(MainActivity.primaryReverse!!.img!!, binding.slotImage3)
            (activity as MainActivity)
                .loadImage(MainActivity.primaryReverse!!.img!!, binding.slotImage4)
            (activity as MainActivity)
                .loadImage(MainActivity.primaryReverse!!.img!!, binding.slotImage5)
            (activity as MainActivity)
                .loadImage(MainActivity.primaryReverse!!.img!!, binding.slotImage6)
            (activity as MainActivity)
                .loadImage(MainActivity.primaryReverse!!.img!!, binding.slotImage7)
        }

        var buttonNavId = 0
        (activity as MainActivity).setBannerVisibility(View.VISIBLE)
        particleResId = R.drawable.confetti

        // An unmatched type leaves cardCount and buttonNavId at 0 and keeps the default confetti.
        when (MenuFragment.selectedType) {
            "sino" -> {
                val title = (activity as MainActivity).getStringResourceByName("tarot_s_no")
                (activity as? AppCompatActivity)?.supportActionBar?.title =title
                binding.hintText.text = title
                binding.subtitleText.text = getString(R.string.get_answer)
                cardCount = 3
                particleResId = R.drawable.confetti2
                buttonNavId = R.id.desktop5
            }
            "carta" -> {
                val title = (activity as MainActivity).getStringResourceByName("carta_del_d_a")
                (activity as? AppCompatActivity)?.supportActionBar?.title =title
                binding.hintText.text = title
                binding.subtitleText.text = getString(R.string.get_card)
                cardCount = 1
                particleResId = R.drawable.confetti2
                buttonNavId = R.id.cartaResult
            }
            "gitano" -> {
                val title = (activity as MainActivity).getStringResourceByName("tarot_gitano")
                (activity as? AppCompatActivity)?.supportActionBar?.title =title
                binding.hintText.text = title
                binding.subtitleText.text = getString(R.string.get_spread)
                cardCount = 3
                buttonNavId = R.id.gitanoResult
            }
        }

        updateSpreadByDensity()

        // The placeholder X is replaced case-insensitively with the count (for example, 3 for
        // sino), using the singular string only for one card.
        if (cardCount == 1) {
            binding.titleText.text = getString(R.string.hint_one).replace("X",cardCount.toString(), true)
        }else{
            binding.titleText.text = getString(R.string.hint_two).replace("X",cardCount.toString(), true)
        }

        // Same entry animation for every card, each with its own duration of 250 to 1600 ms
        // inclusive, so the cards land at different times.
        val anim1 = AnimationUtils.loadAnimation(context, R.anim.posa1)
        anim1.duration = (250..1600).random().toLong()

        val anim2 = AnimationUtils.loadAnimation(context, R.anim.posa1)
        anim2.duration = (250..1600).random().toLong()

        val anim3 = AnimationUtils.loadAnimation(context, R.anim.posa1)
        anim3.duration = (250..1600).random().toLong()

        val anim4 =  AnimationUtils.loadAnimation(context, R.anim.posa1)
        anim4.duration = (250..1600).random().toLong()

        val anim5 = AnimationUtils.loadAnimation(context, R.anim.posa1)
        anim5.duration = (250..1600).random().toLong()

        val anim6 = AnimationUtils.loadAnimation(context, R.anim.posa1)
        anim6.duration = (250..1600).random().toLong()

        val anim7 = AnimationUtils.loadAnimation(context, R.anim.posa1)
        anim7.duration = (250..1600).random().toLong()

        // Each card gets a random tilt from -20 to 20 degrees inclusive.
        binding.flipCard1.rotation = (-20..20).random().toFloat()
        binding.flipCard1.startAnimation(anim1)
        binding.flipCard2.rotation = (-20..20).random().toFloat()
        binding.flipCard2.startAnimation(anim2)
        binding.flipCard3.rotation = (-20..20).random().toFloat()
        binding.flipCard3.startAnimation(anim3)
        binding.flipCard4.rotation = (-20..20).random().toFloat()
        binding.flipCard4.startAnimation(anim4)
        binding.flipCard5.rotation = (-20..20).random().toFloat()
        binding.flipCard5.startAnimation(anim5)
        binding.flipCard6.rotation = (-20..20).random().toFloat()
        binding.flipCard6.startAnimation(anim6)
        binding.flipCard7.rotation = (-20..20).random().toFloat()
        binding.flipCard7.startAnimation(anim7)

        // revealCard gets the flag as it was before this tap and the flag is set afterwards, so
        // only a card's first tap can draw.
        binding.flipCard1.setOnClickListener(View.OnClickListener {
            revealCard(binding.flipCard1, flipped1, binding.deckImage1)
            flipped1 = true
        })
        binding.flipCard2.setOnClickListener(View.OnClickListener {
            revealCard(binding.flipCard2, flipped2, binding.deckImage2)
            flipped2 = true
        })
        binding.flipCard3.setOnClickListener(View.OnClickListener {
            revealCard(binding.flipCard3, flipped3, binding.deckImage3)
            flipped3 = true
        })
        binding.flipCard4.setOnClickListener(View.OnClickListener {
            revealCard(binding.flipCard4, flipped4, binding.deckImage4)
            flipped4 = true
        })
        binding.flipCard5.setOnClickListener(View.OnClickListener {
            revealCard(binding.flipCard5, flipped5, binding.deckImage5)
            flipped5 = true
        })
        binding.flipCard6.setOnClickListener(View.OnClickListener {
            revealCard(binding.flipCard6, flipped6, binding.deckImage6)
            flipped6 = true
        })
        binding.flipCard7.setOnClickListener(View.OnClickListener {
            revealCard(binding.flipCard7, flipped7, binding.deckImage7)
            flipped7 = true
        })
        binding.resetButton.setOnClickListener(View.OnClickListener { view1: View? ->
            resetState()
            (activity as MainActivity).onSpreadReset()
            Navigation.findNavController(requireView()).navigate(buttonNavId)
        })
    }


    /**
     * The hint shows how many cards remain after this tap. With cardCount 3, drawnCount 0 gives 2
     * with hint_two, 1 gives 1 with hint_one, and 2 gives 0, which fades the title and hides it.
     */
    private fun revealCard(card: EasyFlipView?, alreadyFlipped: Boolean, image: ImageView) {
        val fade =
            AnimationUtils.loadAnimation(context, R.anim.desaparece)
        if (!alreadyFlipped && drawnCount < cardCount) {
            if (cardCount - drawnCount - 1 == 1) {
                binding.titleText.text = getString(R.string.hint_one).replace("X",(cardCount - drawnCount-1).toString(), true)
            }else if(cardCount - drawnCount-1 == 0){
                binding.titleText.startAnimation(fade)
                binding.titleText.visibility = View.GONE
            }else{
                binding.titleText.text = getString(R.string.hint_two).replace("X",(cardCount - drawnCount-1).toString(), true)
            }

            assignCard(image)
            card?.flipTheView()

            // One-shot burst of 30 particles from the tapped card, using the density pair raised
            // by 0.3 and passed in the reverse order from launchParticles.
            ParticleSystem(activity, 40, particleResId, 3000L)
                .setSpeedRange(0.1f, 0.3f)
                .setAcceleration(0.00005f, 270)
                .setRotationSpeed(144f)
                .setFadeOut(3000L)
                .setScaleRange(confettiY + 0.3f, confettiX + 0.3f)
                .oneShot(card, 30)
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlives each fragment and keeps the last spread's draws;
         * carta fills only slot 0, leaving slots 1 and 2 from earlier spreads.
         */
        private var pickedCards = IntArray(3) // guarda índices de cartas ya usadas
         /**
          * Returns the same array, not a copy, so readers see the stored draws directly.
          */
         val deck: IntArray
            get() = pickedCards
    }


}
