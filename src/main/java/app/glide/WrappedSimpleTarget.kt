/*
 * Adapts a Glide SimpleTarget to a TargetCallback, passing on each event the same way as the
 * CustomTarget wrapper does. No size is given here, so the requested size is left to
 * SimpleTarget's no-argument constructor.
 */
package app.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import callback.TargetCallback

/**
 * 将 Glide 的回调转发给 [targetWrapper]
 */
internal class WrappedSimpleTarget<Z>(private val targetWrapper: TargetCallback<Z>?) : SimpleTarget<Z>() {

    /**
     * The only hook with no super call, and the Transition is not passed on.
     */
    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        targetWrapper?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        targetWrapper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        targetWrapper?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        targetWrapper?.onDestroy()
    }

    /**
     * Unlike the CustomTarget wrapper, base handling runs first here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        targetWrapper?.onLoadCleared(placeholder)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        targetWrapper?.onLoadStarted(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        targetWrapper?.onLoadFailed(errorDrawable)
    }
}
