package selnolin.tiradabrujas.tarotbrujas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.ui.binding.DetailScreenBinding

/**
 * One-card result ("carta del día"): the card picked in the deck grid (cartas), or else the card
 * drawn on the stage, with its title, its text, a share button and a way back to the menu.
 */
class CartaResult: Fragment() {
    private var binding: DetailScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val mBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A shared link writes its first card into CardPicker.deck[0], and this screen shows that
        // card when no grid tap is pending.
        if (MainActivity.isFromDeepLink) {
            MainActivity.isFromDeepLink = false
        }
        // A tap in the deck grid sets selected; it is used once, so a later draw shows its own card.
        val card = if (cartas.selected) cartas.selectedCard else CardPicker.deck[0]
        cartas.selected = false

        val mainActivity = activity as MainActivity
        (activity as? AppCompatActivity)?.supportActionBar?.title = mainActivity.getStringResourceByName("carta_del_d_a")

        // An unknown drawable name gives id 0, which leaves the image empty.
        mBinding.iconImage.setImageResource(resources.getIdentifier("card$card", "drawable", activity?.packageName))
        mBinding.titleText.text = mainActivity.getStringResourceByName("card${card}title")
        mBinding.bodyText.text = mainActivity.getStringResourceByName("card$card")

        val animFadein: Animation = AnimationUtils.loadAnimation(context, R.anim.click_effect)
        mBinding.coverImage.setOnClickListener {
            mBinding.coverImage.startAnimation(animFadein)
            val theurl = getString(R.string.share_url)
            val themessage = getString(R.string.share_tira)
            (activity as MainActivity).shareReadingWithTitleAndNumber(card, "carta", theurl, themessage, (activity as MainActivity).getStringResourceByName("shareres"))
        }

        mBinding.actionButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.menuFragment))
        // Raises the button above its siblings, so it draws on top and receives the taps.
        mBinding.actionButton.bringToFront()
    }
}
