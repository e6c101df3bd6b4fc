/*
 * Loads images through Glide, wrapping each target in a ClearableTarget that is tracked per
 * request so clear can silence it. Uncached loads go through start, which builds the Glide request
 * at once or, while the request's host is paused, queues it until removeRequestListener runs the
 * queue. preload fills a memory cache keyed by model, and loadInto reads that cache first.
 * Converting hands wrapper callbacks a Bitmap, File or Drawable. paused, waiting and targets are
 * guarded by the loader's own monitor.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.widget.ImageView
import app.build.imageloader.GlideHelper
import app.glide.WrappedCustomTarget
import app.glide.WrappedSimpleTarget
import callback.TargetCallback
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import spi.ServiceProvider
import zenvoro.GlideRequest
import zenvoro.RequestBuilder2
import java.io.File
import java.util.WeakHashMap

/**
 * The app's image loader over Glide: requests load through the RequestManager of their host (fragment,
 * activity, view or context). Preloaded images are kept in a small memory cache that loads into views read
 * first; clear drops a request's targets so late results are not delivered; while a builder is paused the
 * loads of its host wait until it resumes.
 */
@ServiceProvider(ImageLoader::class)
class GlideImageLoader : ImageLoader {

    /**
     * The default entry size is 1, so this keeps the 32 most recently used drawables; keys are
     * request models compared by equals.
     */
    private val cache = LruCache<Any, Drawable>(32)
    private val paused = HashSet<Any>()
    /**
     * Deferred loads per paused host, in arrival order.
     */
    private val waiting = HashMap<Any, MutableList<() -> Unit>>()
    /**
     * Weak keys let an unreachable request's list go without clear being called.
     */
    private val targets = WeakHashMap<GlideRequest<*>, MutableList<ClearableTarget>>()

    override fun addRequestListener(builder: RequestBuilder2) {
        // If all candidates are null there is no host, so nothing is paused.
        val host = hostOf(builder.getFragment(), builder.getFrameworkFragment(), builder.getFragmentActivity(),
            builder.getActivity(), builder.getView(), builder.getContext()) ?: return
        synchronized(this) { paused.add(host) }
    }

    override fun removeRequestListener(builder: RequestBuilder2) {
        val host = hostOf(builder.getFragment(), builder.getFrameworkFragment(), builder.getFragmentActivity(),
            builder.getActivity(), builder.getView(), builder.getContext()) ?: return
        // The host leaves paused and its queue is taken in one locked step, so a concurrent start
        // either queues before the drain or loads directly; the loads then run after the lock is
        // released.
        val resumed = synchronized(this) {
            paused.remove(host)
            waiting.remove(host)
        }
        resumed?.forEach { it() }
    }

    override fun <R> loadInto(requestBuilder: GlideRequest<R>, imageView: ImageView) {
        val target = ClearableTarget(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) =
                imageView.setImageDrawable(resource)

            override fun onLoadCleared(placeholder: Drawable?) = imageView.setImageDrawable(placeholder)
        })
        val cached = requestBuilder.model?.let { cache.get(it) }
        if (cached != null) {
            // Tracked on a cache hit too, so clear still empties the view; delivery is synchronous
            // and ignores a paused host.
            track(requestBuilder, target)
            target.onResourceReady(cached, null)
        } else {
            start(requestBuilder, target)
        }
    }

    override fun <R> loadIntoWrapper(builder: GlideRequest<R>, targetWrapper: TargetCallback<R>) {
        // ClearableTarget gates delivery, WrappedSimpleTarget adapts to the callback form, and
        // Converting turns the Drawable into R.
        start(builder, ClearableTarget(WrappedSimpleTarget(Converting(builder, targetWrapper))))
    }

    override fun <R> preload(builder: GlideRequest<R>) {
        val model = builder.model ?: return
        val keep = object : TargetCallback<Drawable> {
            override fun onResourceReady(resource: Drawable) {
                // Only a successful load is stored, so a later loadInto with an equal model skips
                // Glide.
                cache.put(model, resource)
            }
        }
        start(builder, ClearableTarget(WrappedCustomTarget(keep, CustomTarget.SIZE_ORIGINAL, CustomTarget.SIZE_ORIGINAL)))
    }

    override fun <R> clear(builder: GlideRequest<R>) {
        builder.model?.let { cache.remove(it) }
        // Targets are taken under the lock and cleared outside it, and a repeat clear finds
        // nothing. The Glide load is not cancelled: its late result reaches a cleared target and
        // is dropped, and so is the result of a load still queued for a paused host.
        val cleared = synchronized(this) { targets.remove(builder) }
        cleared?.forEach { it.clear() }
    }

    private fun track(request: GlideRequest<*>, target: ClearableTarget) {
        synchronized(this) { targets.getOrPut(request) { ArrayList() }.add(target) }
    }

    private fun start(request: GlideRequest<*>, target: ClearableTarget) {
        // Tracked before any queuing, so clear reaches deferred loads too.
        track(request, target)
        // Manager and model are resolved when the load runs; if either is missing, the target gets
        // a failure.
        val load: () -> Unit = {
            val manager = managerOf(request)
            val model = request.model
            if (manager == null || model == null) target.onLoadFailed(null)
            else GlideHelper.buildRequest(manager, model).into(target)
        }
        val host = hostOf(request.xFragment, request.fragment, request.fragmentActivity, request.activity,
            request.view, request.context)
        synchronized(this) {
            if (host != null && host in paused) {
                waiting.getOrPut(host) { ArrayList() }.add(load)
                // Returns from start itself, skipping the direct load below.
                return
            }
        }
        load()
    }

    private fun hostOf(vararg candidates: Any?): Any? = candidates.firstOrNull { it != null }

    private fun managerOf(request: GlideRequest<*>): RequestManager? = when {
        request.xFragment != null -> GlideHelper.withFragment(request.xFragment)
        // A detached framework fragment has no activity, so the load fails rather than falling
        // through to the view or context branches.
        request.fragment != null -> request.fragment.activity?.let { GlideHelper.withContext(it) }
        request.fragmentActivity != null -> GlideHelper.withContext(request.fragmentActivity)
        request.activity != null -> GlideHelper.withContext(request.activity)
        request.view != null -> GlideHelper.withView(request.view)
        request.context != null -> GlideHelper.withContext(request.context)
        else -> null
    }

    /** Passes a load on to its target until the request is cleared. */
    private class ClearableTarget(private val inner: Target<Drawable>) : Target<Drawable> {
        /**
         * Volatile so that a clear on one thread is seen by Glide callbacks on another.
         */
        @Volatile
        private var cleared = false

        fun clear() {
            cleared = true
            inner.onLoadCleared(null)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            if (!cleared) inner.onLoadStarted(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (!cleared) inner.onLoadFailed(errorDrawable)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (!cleared) inner.onResourceReady(resource, transition)
        }

        /**
         * Not gated, so Glide's own clear still reaches the inner target after clear.
         */
        override fun onLoadCleared(placeholder: Drawable?) = inner.onLoadCleared(placeholder)

        override fun onStart() = inner.onStart()

        override fun onStop() = inner.onStop()

        override fun onDestroy() = inner.onDestroy()
    }

    /** Hands the loaded Drawable to the caller's target as the request's type: Drawable, Bitmap or File. */
    private class Converting<R>(private val request: GlideRequest<R>, private val callback: TargetCallback<R>) :
        TargetCallback<Drawable> {
        @Suppress("UNCHECKED_CAST")
        override fun onResourceReady(resource: Drawable) {
            // A Bitmap request whose drawable isn't a BitmapDrawable gets null and so a failure.
            // The File branch ignores the drawable and returns the model's own path, e.g.
            // "/data/a.png" becomes File("/data/a.png").
            val value: Any? = when (request.resourceType) {
                Bitmap::class.java -> (resource as? BitmapDrawable)?.bitmap
                // Only a local path names a file; a remote URL has none here, so its load fails.
                File::class.java -> (request.model as? File) ?: (request.model as? String)?.takeUnless { it.contains("://") }?.let { File(it) }
                else -> resource
            }
            if (value == null) callback.onLoadFailed(null) else callback.onResourceReady(value as R)
        }

        override fun onLoadStarted(placeholder: Drawable?) = callback.onLoadStarted(placeholder)

        override fun onLoadFailed(errorDrawable: Drawable?) = callback.onLoadFailed(errorDrawable)

        override fun onLoadCleared(placeholder: Drawable?) = callback.onLoadCleared(placeholder)
    }
}
