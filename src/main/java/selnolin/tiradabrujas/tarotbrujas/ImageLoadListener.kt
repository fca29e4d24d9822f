package selnolin.tiradabrujas.tarotbrujas

import P0.a_2
import R0.q_2

import android.graphics.drawable.Drawable
import android.widget.ImageView

import h1.e_2
import i1.i_2

/**
 * Both callbacks return false, so the request keeps its normal handling after this listener runs.
 */
class ImageLoadListener(private val view: ImageView) : e_2<Drawable> {
    override fun b(
        resource: Drawable,
        model: Any,
        target: i_2<Drawable>?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        // Sets the image on the view directly when loading succeeds.
        view.setImageDrawable(resource)
        return false
    }

    override fun a(
        e: q_2?,
        model: Any?,
        target: i_2<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
