/*
 * Receives the outcome of one image load: the finished resource, the placeholder or error drawable
 * around it, and start, stop and destroy signals.
 */
package callback

import android.graphics.drawable.Drawable

/**
 * What an image load reports to: the resource when ready, and the load's lifecycle. Only onResourceReady
 * must be implemented.
 */
interface TargetCallback<T> {
    fun onResourceReady(resource: T)

    fun onLoadStarted(placeholder: Drawable?) {}

    fun onLoadFailed(errorDrawable: Drawable?) {}

    fun onLoadCleared(placeholder: Drawable?) {}

    fun onStart() {}

    fun onStop() {}

    fun onDestroy() {}
}
