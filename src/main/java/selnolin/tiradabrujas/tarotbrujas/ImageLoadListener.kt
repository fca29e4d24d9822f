/*
 * Glide request listener that puts a loaded drawable into the given ImageView by hand.
 */
package selnolin.tiradabrujas.tarotbrujas

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val view: ImageView) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        view.setImageDrawable(resource)
        // Returning false lets Glide still deliver the resource to the request's own target as
        // usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false on failure lets Glide run its normal error handling; the view is left
        // unchanged here.
        return false
    }
}
