/*
 * Shows the articles screen. It sets the title, hides the progress bar and lists
 * MainActivity.articles in a vertical RecyclerView through ArticlesAdapter. The first article's
 * image is preloaded by Glide at 150×300. When it arrives, the listener blurs it into the
 * background image and plays a scale animation. If loading fails, the background is left
 * unchanged.
 */
package selnolin.tiradabrujas.tarotbrujas

import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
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
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class articles: Fragment() {
    private var binding: ArticlesBinding? = null
    /**
     * Usable only while the view exists. onDestroyView sets binding to null, and access after that
     * throws at the !!.
     */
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

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.articlesTitle.text = getString(R.string.articles)
        mBinding.progressBar.visibility = View.GONE
        // Reads articles[0], so an empty article list throws IndexOutOfBoundsException here. The
        // request is tied to this fragment's view through Glide.with(requireView()).
        Glide.with(requireView())
            .load(MainActivity.articles[0].img)
            .apply(RequestOptions().override(150, 300))
            .listener(object : RequestListener<Drawable>{
                // With preload() there is no display target, so this callback is the only place
                // where the loaded image reaches the screen.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return showBlurredResource(resource, model, target, dataSource, isFirstResource)
                }

                // Returning false lets Glide carry on with its normal failure handling, and the
                // background image is left untouched.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                // Converts the drawable to a bitmap, blurs it with BlurUtil and sets the result as
                // the background, then starts the scale1_1 animation. It returns false so Glide
                // still completes the request itself.
                fun showBlurredResource(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, flag: Boolean): Boolean {
                    val theBitmap = resource.toBitmap()
                    val blurredBitmap = BlurUtil.blur(activity, theBitmap, 1.0f)
                    mBinding.backgroundImage.setImageDrawable(BitmapDrawable(resources, blurredBitmap))

                    val fadeInTopAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale1_1)
                    mBinding.backgroundImage.startAnimation(fadeInTopAnim)

                    return false
                }
            })
            .preload()

        // Declares that content changes do not alter the RecyclerView's own size, so RecyclerView
        // can skip some relayouts.
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(getContext()))
        // Null when the fragment has no context; then setAdapter gets null and notifyDataSetChanged() is skipped.
        val adapter = getContext()?.let {
            ArticlesAdapter(
            it,
                (activity as MainActivity),
                MainActivity.articles
        ) }
        mBinding.recyclerView.setAdapter(adapter)
        adapter?.notifyDataSetChanged()
    }
}
