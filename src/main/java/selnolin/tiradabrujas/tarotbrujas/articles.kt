package selnolin.tiradabrujas.tarotbrujas

import C.b_2
import P0.a_2
import R0.q_2
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ArticlesAdapter
import app.resource.BlurUtil
import app.ui.binding.ArticlesBinding
import com.bumptech.glide.Glide
import h1.e_2
import h1.f_2
import i1.i_2

/**
 * Lists MainActivity.articles and uses the first article's image, blurred, as the background.
 */
class articles: Fragment() {
    private var binding: ArticlesBinding? = null
    private val mBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArticlesBinding.inflate(inflater, container, false)

        return mBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.articlesTitle.text = getString(R.string.articles)
        mBinding.progressBar.visibility = View.GONE
        // Requires MainActivity.articles to be non-empty; index 0 throws otherwise.
        Glide.with(requireView())
            .r(MainActivity.articles[0].img)
            .a(f_2().T(150, 300))
            .z0(object : e_2<Drawable>{
                override fun b(
                    resource: Drawable,
                    model: Any,
                    target: i_2<Drawable>?,
                    dataSource: a_2,
                    isFirstResource: Boolean
                ): Boolean {
                    return showBlurredResource(resource, model, target, dataSource, isFirstResource)
                }

                override fun a(e: q_2?, model: Any?, target: i_2<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                fun showBlurredResource(resource: Drawable, model: Any, target: i_2<Drawable>?, dataSource: a_2, flag: Boolean): Boolean {
                    val theBitmap = b_2.b(resource)
                    val blurredBitmap = BlurUtil.blur(activity, theBitmap, 1.0f)
                    // Writes to mBinding, so it relies on the view still existing when the image
                    // arrives.
                    mBinding.backgroundImage.setImageDrawable(BitmapDrawable(resources, blurredBitmap))

                    val fadeInTopAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale1_1)
                    mBinding.backgroundImage.startAnimation(fadeInTopAnim)

                    return false
                }
            })
            .F0()

        // Tells the RecyclerView that adapter changes do not change its own size.
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        // Null when the fragment has no context; then setAdapter gets null and h() is skipped.
        val adapter = getContext()?.let {
            ArticlesAdapter(
            it,
                (activity as MainActivity),
                MainActivity.articles
        ) }
        mBinding.recyclerView.setAdapter(adapter)
        adapter?.h()
    }
}
