/*
 * Holds up to six optional Android hosts (context, activity, FragmentActivity, AndroidX fragment,
 * framework fragment and view) and produces typed GlideRequest objects from them. The setters each
 * store one host and return the same builder, so calls chain and several hosts can be set at once.
 * Each loadUrl or as* call passes the six current values to a new GlideRequest, calls one
 * output-selecting method on it and returns it. pause and resume forward the builder itself to
 * ZenvoRo, and clear resets every host to null.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

class RequestBuilder2 {

    private var context: Context? = null
    private var activity: Activity? = null
    private var fragmentActivity: FragmentActivity? = null
    private var xFragment: Fragment? = null
    private var fragment: android.app.Fragment? = null
    private var view: View? = null


    /**
     * Sets all six host fields to null, so any request built after clear receives null for each
     * host until setters run again.
     */
    fun clear() {
        context = null
        activity = null
        fragmentActivity = null
        xFragment = null
        fragment = null
        view = null
    }

    /**
     * Passes this builder, not any request it created, to ZenvoRo.
     */
    fun pause() {
        ZenvoRo.pauseRequest(this)
    }

    /**
     * Forwards the builder to ZenvoRo.resumeRequest, the same object that pause hands to
     * ZenvoRo.pauseRequest.
     */
    fun resume() {
        ZenvoRo.resumeRequest(this)
    }

    fun getContext(): Context? = context


    fun getActivity(): Activity? = activity


    fun getFragmentActivity(): FragmentActivity? = fragmentActivity


    fun getFragment(): Fragment? = xFragment


    fun getFrameworkFragment(): android.app.Fragment? = fragment


    fun getView(): View? = view


    /**
     * Overwrites only this host and returns this; a later call replaces the earlier value.
     */
    fun setContext(context: Context): RequestBuilder2 {
        this.context = context
        return this
    }


    fun setActivity(activity: Activity): RequestBuilder2 {
        this.activity = activity
        return this
    }


    fun setFragmentActivity(activity: FragmentActivity): RequestBuilder2 {
        this.fragmentActivity = activity
        return this
    }


    fun setFragment(xFragment: Fragment): RequestBuilder2 {
        this.xFragment = xFragment
        return this
    }


    fun setFrameworkFragment(fragment: android.app.Fragment): RequestBuilder2 {
        this.fragment = fragment
        return this
    }


    fun setView(view: View): RequestBuilder2 {
        this.view = view
        return this
    }


    /**
     * Unlike the as* methods, this calls load with the url first and then asDrawableDeferred on
     * the new request; a null url is passed through unchanged.
     */
    fun loadUrl(url: String?): GlideRequest<Drawable> {
        val glideRequest = GlideRequest<Drawable>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        glideRequest.load(url)
        glideRequest.asDrawableDeferred()
        return glideRequest
    }


    /**
     * Each call builds a new GlideRequest, so two calls return two separate request objects.
     */
    fun asBitmap(): GlideRequest<Bitmap> {
        val glideRequest = GlideRequest<Bitmap>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        glideRequest.asBitmap()
        return glideRequest
    }


    fun asDrawable(): GlideRequest<Drawable> {
        val glideRequest = GlideRequest<Drawable>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        glideRequest.asDrawable()
        return glideRequest
    }


    fun asDrawableDeferred(): GlideRequest<Drawable> {
        val glideRequest = GlideRequest<Drawable>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        glideRequest.asDrawableDeferred()
        return glideRequest
    }


    fun asFile(): GlideRequest<File> {
        val glideRequest = GlideRequest<File>(
            context,
            activity,
            fragmentActivity,
            xFragment,
            fragment,
            view
        )
        glideRequest.asFile()
        return glideRequest
    }



}
