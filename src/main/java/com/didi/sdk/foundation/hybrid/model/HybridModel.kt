/*
 * Turns a URL into a map of its query parameters using android.net.Uri.
 */
package com.didi.sdk.foundation.hybrid.model

import android.net.Uri

/**
 * Helpers on the URLs hybrid pages load.
 */
object HybridModel {
    /** The URL's query parameters, the first value of each. */
    @JvmStatic
    fun urlParams(url: String): Map<String, String> {
        val uri = Uri.parse(url)
        // Opaque URIs have no query part, and Uri's queryParameterNames would throw on them.
        if (uri.isOpaque) return emptyMap()
        val params = LinkedHashMap<String, String>()
        for (name in uri.queryParameterNames) {
            // A repeated name keeps only its first value, and a null value is stored as an empty
            // string. Names keep the order in which they appear.
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        return params
    }
}
