/*
 * Entry point for image requests. Each with* method starts a fresh RequestBuilder2 bound to one
 * Android host, and the internal methods hand a built request to a single ImageLoader. That loader
 * is looked up through ServiceLocator once, when the object is first initialized, and is stored in
 * sBaseProvider. Every later load, preload, clear or target load reuses that loader.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.imageloader.ImageLoader
import app.service.ServiceLocator
import callback.TargetCallback

object ZenvoRo {
    /**
     * Stays uninitialized when ServiceLocator returns no ImageLoader. Any delegating call then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: ImageLoader

    /**
     * Runs once, on the first access to ZenvoRo, so whichever caller touches the object first pays
     * the cost of the lookup.
     */
    init {
        loadProvider()
    }

    /**
     * Each call returns a new builder, so settings never carry over between requests.
     */
    @JvmStatic
    fun withFragmentActivity(activity: FragmentActivity): RequestBuilder2 {
        return RequestBuilder2().setFragmentActivity(activity)
    }

    @JvmStatic
    fun withFragment(fragment: Fragment): RequestBuilder2 {
        return RequestBuilder2().setFrameworkFragment(fragment)
    }

    @JvmStatic
    fun withSupportFragment(xFragment: androidx.fragment.app.Fragment): RequestBuilder2 {
        return RequestBuilder2().setFragment(xFragment)
    }

    @JvmStatic
    fun withActivity(activity: Activity): RequestBuilder2 {
        return RequestBuilder2().setActivity(activity)
    }

    @JvmStatic
    fun withContext(context: Context): RequestBuilder2 {
        return RequestBuilder2().setContext(context)
    }

    @JvmStatic
    fun withView(view: View): RequestBuilder2 {
        return RequestBuilder2().setView(view)
    }

    internal fun pauseRequest(builder: RequestBuilder2): Unit {
        sBaseProvider.addRequestListener(builder)

    }

    internal fun resumeRequest(builder: RequestBuilder2): Unit {
        sBaseProvider.removeRequestListener(builder)

    }

    internal fun <R> into(builder: GlideRequest<R>, imageView: ImageView): Unit {
        sBaseProvider.loadInto(builder, imageView)

    }

    internal fun <R> preload(builder: GlideRequest<R>): Unit {
        sBaseProvider.preload(builder)

    }

    internal fun <R> clear(builder: GlideRequest<R>): Unit {
        sBaseProvider.clear(builder)
    }

    internal fun <R> intoTarget(builder: GlideRequest<R>, targetWrapper: TargetCallback<R>): Unit {
        sBaseProvider.loadIntoWrapper(builder, targetWrapper)
    }

    // The last registered provider wins.
    private fun loadProvider() {
        val providerParam = ServiceLocator.getServices(
            ImageLoader::class.java
        )
        for (provider in providerParam) {
            sBaseProvider = provider
        }
    }
}
