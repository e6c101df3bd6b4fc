package zenvoro

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * Every argument except isFirstResource may be null, so implementations must handle a missing
 * resource, model or exception.
 */
interface RequestListener<R> {
    /**
     * Called when a resource has been loaded.
     *
     * @param resource    The loaded resource.
     * @param model       The model that was loaded.
     * @param isFirstResource Whether this is the first resource loaded.
     */
    fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean

    /**
     * Called when a load has failed.
     *
     * @param e       The failure, if any.
     * @param model   The model on which the load failed.
     * @param isFirstResource Whether this is the first resource loaded.
     */
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean
}
