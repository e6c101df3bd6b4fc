package app.imageloader

import android.widget.ImageView
import zenvoro.GlideRequest as ImageRequest
import zenvoro.RequestBuilder2
import callback.TargetCallback
import app.annotation.KeepAnnotation

/**
 * loads image into a ImageView
 */
@KeepAnnotation
interface ImageLoader {

    /**
     * Pairs with removeRequestListener. Both take a RequestBuilder2, not an ImageRequest.
     */
    fun addRequestListener(builder: RequestBuilder2)
    fun removeRequestListener(builder: RequestBuilder2)
    /**
     * @param requestBuilder: request to load
     * @param imageView: ImageView which contain loaded image
     */
    fun <R> loadInto(requestBuilder: ImageRequest<R>, imageView: ImageView)

    /**
     * @param builder builder used to build request.
     * @param targetWrapper target the request is loaded into
     */
    fun <R> loadIntoWrapper(builder: ImageRequest<R>, targetWrapper: TargetCallback<R>)

    /**
     * Loads the request's image ahead of use, into no view or target.
     */
    fun <R> preload(builder: ImageRequest<R>)
    /**
     * Generic in R like the load methods, so a request given to loadInto or loadIntoWrapper fits
     * here.
     */
    fun <R> clear(builder: ImageRequest<R>)
}
