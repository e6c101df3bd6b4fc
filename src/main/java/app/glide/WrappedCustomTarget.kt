/*
 * Adapts a Glide CustomTarget to a TargetCallback: Glide drives the request and lifecycle events
 * on this target, and each one is passed on to the callback. A null callback turns every forward
 * into a no-op. The width and height are handed to CustomTarget as the requested size.
 */
package app.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import callback.TargetCallback

/**
 * 将 Glide 的回调转发给 [targetWrapper]
 */
internal class WrappedCustomTarget<T>(private val targetWrapper: TargetCallback<T>?, width: Int, height: Int) : CustomTarget<T>(width, height) {

    /**
     * Unlike the other hooks, this and onResourceReady make no super call and only notify the
     * callback.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        targetWrapper?.onLoadCleared(placeholder);
    }

    /**
     * The Transition is dropped, so the callback receives only the decoded resource.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        targetWrapper?.onResourceReady(resource);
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

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        targetWrapper?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        targetWrapper?.onLoadStarted(placeholder)
    }
}
