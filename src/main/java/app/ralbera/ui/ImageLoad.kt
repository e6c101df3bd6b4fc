/*
 * Glide extension for an ImageView; for an empty URL it cancels the view's pending load before
 * clearing it, so a late image cannot land.
 */
package app.ralbera.ui

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at url into this view; a null or empty url clears it. */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(context).clear(this)
        setImageDrawable(null)
        return
    }
    Glide.with(context).load(url).into(this)
}
