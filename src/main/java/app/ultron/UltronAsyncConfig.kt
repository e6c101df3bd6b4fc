/*
 * Asks the remote toggle on every call instead of caching the answer.
 */
package app.ultron

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo

/** Whether Ultron may load its cache off the UI thread: the Apollo toggle "app_ultron_async_cache". */
object UltronAsyncConfig {
    @JvmStatic
    fun isAsyncCacheEnabled(context: Context): Boolean = Apollo.getToggle("app_ultron_async_cache").allow()
}
