/*
 * WebView subclass that exposes its host Activity and a per-view map of extra objects, which other
 * code stores and fetches by key.
 */
package webview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.webkit.WebView

/**
 * The web view that the container's handlers, bridges and checkers work on. It keeps named extra
 * objects (for example the white-page checker) for the page it shows.
 */
open class HybridView(context: Context) : WebView(context) {
    private val extraData: MutableMap<String, Any?> = HashMap()

    /** The Activity that hosts this view, or null when it sits in another kind of context. */
    val activity: Activity?
        get() {
            var c: Context? = context
            // Unwraps wrapper contexts until an Activity turns up, so a themed wrapper around an
            // Activity yields that Activity, while the application context yields null.
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

    fun getView(): View = this

    /**
     * Null means either absent or stored as null; the two cases are not told apart.
     */
    fun getExtraData(key: String): Any? = extraData[key]

    fun putExtraData(key: String, value: Any?) {
        extraData[key] = value
    }

    protected fun clearExtraData() {
        extraData.clear()
    }
}
