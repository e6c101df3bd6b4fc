/*
 * Starts the Ultron initializer with default logging, tracking and toggle hooks, filling in only
 * those the caller's config leaves null. It then runs init either asynchronously or on the calling
 * thread. The shared asyncCacheEnabled and asyncInit flags are rewritten on every init call.
 * Because init is synchronized, concurrent calls run one at a time. Listener registration is
 * passed straight through to UltronInitializer.
 */
package app.ultron

import android.content.Context
import android.util.Log
import com.didi.sdk.logging.LoggerFactory
import com.didi.tools.ultron.loader.InitFinishedListener
import com.didi.tools.ultron.loader.ToggleListener
import com.didi.tools.ultron.loader.TrackListener
import com.didi.tools.ultron.loader.UltronInitializer
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.omega.sdk.Omega
import tracklog.TrackLogHandle
import ultronlogger.Logger

object UltronRuntime {

    /**
     * Reloaded from UltronAsyncConfig on every init call and stays false until init first runs.
     */
    var asyncCacheEnabled = false

    /**
     * Holds the isAsyncInit argument of the latest init; on its own it does not choose the async
     * path, which also needs asyncCacheEnabled.
     */
    var asyncInit = false

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun init(
        context: Context,
        config: UltronInitializer.UltronConfig? = null,
        isAsyncInit: Boolean = false,
        initFinishedCallback: (() -> Unit)? = null
    ) {
        // Start time for the cost log at the end, which measures only the time until init or
        // initAsync returns on this thread.
        val initStartTime = System.currentTimeMillis()
        asyncCacheEnabled = UltronAsyncConfig.isAsyncCacheEnabled(context)
        asyncInit = isAsyncInit

        val trackListener: TrackListener = object : TrackListener {
            override fun trackEvent(name: String, params: Map<String, Any>) {
                Omega.trackEvent(name, params)
            }
        }

        val toggleListener: ToggleListener = object : ToggleListener {
            override fun isToggleOpen(toggleId: String): Boolean {
                // Every toggle id is checked against this one remote toggle, so when it is off,
                // every id is reported closed whatever its parameter says.
                val so_toggle: IToggle = Apollo.getToggle("app_ultron_so", true)
                if (so_toggle.allow()) {
                    // Only a parameter equal to 1 opens the id; a value such as 0 or null keeps it
                    // closed.
                    val allow: Int? = so_toggle.experiment().getParam(toggleId, 1)

                    if (allow == 1) {
                        return true
                    }
                }
                return false
            }
        }

        // Sends every level to one TrackLogHandle, ignores the tag argument, and writes verbose
        // messages at debug level.
        val logger: Logger = object : Logger(3) {
            val logHandle: TrackLogHandle = LoggerFactory.getLogger("Ultron", "ultron")

            // Appends the stack trace of the first throwable, if any
            fun formatMessage(es: Array<out Throwable>, s: String): String {
                return if (es.isNotEmpty()) s + " error:" + Log.getStackTraceString(es[0]) else s
            }

            override fun e(tag: String, s: String, vararg es: Throwable) {
                logHandle.e(formatMessage(es, s))
            }

            override fun i(tag: String, s: String, vararg es: Throwable) {
                logHandle.i(formatMessage(es, s))
            }

            override fun d(tag: String, s: String, vararg es: Throwable) {
                logHandle.d(formatMessage(es, s))
            }

            override fun w(tag: String, s: String, vararg es: Throwable) {
                logHandle.w(formatMessage(es, s))
            }

            override fun v(tag: String, s: String, vararg es: Throwable) {
                logHandle.d(formatMessage(es, s))
            }
        }

        // With a caller config, copy keeps its other settings and replaces only a null logger,
        // trackProxy or toggleProxy with the defaults built above.
        val backConfig: UltronInitializer.UltronConfig = if (config == null) {
            UltronInitializer.UltronConfig(logger, trackListener, toggleListener)
        } else {
            config.copy(
                logger = config.logger ?: logger,
                trackProxy = config.trackProxy ?: trackListener,
                toggleProxy = config.toggleProxy ?: toggleListener
            )
        }

        logger.i("{ultron_opt_IOThread}", "enableAsyncCache is $asyncCacheEnabled")

        // Async init runs only when the caller asks for it and the async cache is enabled; if
        // isAsyncInit is true but the cache is disabled, init still runs synchronously.
        if (isAsyncInit && asyncCacheEnabled) {
            UltronInitializer.initAsync(context, backConfig, initFinishedCallback)
        } else {
            UltronInitializer.init(context, backConfig, initFinishedCallback)
        }

        logger.i("{ultron_opt_IOThread}", "ultron init UI_Thread cost: " + (System.currentTimeMillis() - initStartTime) + " ms")

    }

    fun addListener(listener: InitFinishedListener) {
        UltronInitializer.addListener(listener)
    }

    fun removeListener(listener: InitFinishedListener) {
        UltronInitializer.removeListener(listener)
    }
}
