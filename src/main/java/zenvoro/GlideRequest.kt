/*
 * Describes one image load and forwards its actions to ZenvoRo. load and the as methods change
 * this request in place and return it for chaining. The last as call decides the resource type,
 * which is Drawable when none was called.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callback.TargetCallback
import java.io.File

/**
 * One image request: the host it is made for (the first set of fragment, activity, view or context), the
 * model to load and the type R it is delivered as. into/preload/clear go to the registered ImageLoader.
 */
class GlideRequest<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val xFragment: Fragment?,
    val fragment: android.app.Fragment?,
    val view: View?
) {
    /**
     * Null until load is called; any object type is accepted.
     */
    var model: Any? = null
        private set

    /** Drawable, Bitmap or File. */
    var resourceType: Class<*> = Drawable::class.java
        private set

    fun load(model: Any?): GlideRequest<R> {
        this.model = model
        return this
    }

    /**
     * Same as asDrawable; nothing is deferred here.
     */
    fun asDrawableDeferred(): GlideRequest<R> = asDrawable()

    fun asDrawable(): GlideRequest<R> {
        resourceType = Drawable::class.java
        return this
    }

    fun asBitmap(): GlideRequest<R> {
        resourceType = Bitmap::class.java
        return this
    }

    fun asFile(): GlideRequest<R> {
        resourceType = File::class.java
        return this
    }

    /**
     * Each action passes on this request as it stands at the moment of the call.
     */
    fun into(imageView: ImageView) = ZenvoRo.into(this, imageView)

    fun into(target: TargetCallback<R>) = ZenvoRo.intoTarget(this, target)

    fun preload() = ZenvoRo.preload(this)

    fun clear() = ZenvoRo.clear(this)
}
