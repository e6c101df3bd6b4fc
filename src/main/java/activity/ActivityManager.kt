/*
 * Keeps registered callbacks informed of the foreground Activity. Adding a listener starts the
 * lifecycle watch on first use and reports the current Activity at once. After that, every resumed
 * Activity is sent to all listeners through notify. A live Activity goes to onSuccess; a missing
 * or finishing one goes to onFailure.
 */
package activity

import android.app.Activity
import com.didi.sdk.business.api.ActivityLifecycleAdapter
import com.didi.sdk.business.api.BusinessApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells its listeners the app's Activity on top: once when added, and again each time an Activity
 * comes to the top, until they are removed.
 */
class ActivityManager private constructor() {
    /**
     * Copy-on-write, so a callback may remove itself while a resume is being delivered. Duplicates
     * are kept, so a listener added twice hears each event twice until removed twice.
     */
    private val listeners = CopyOnWriteArrayList<ActivityNotifier.ActivityCallback>()
    private var watching = false

    /**
     * The new listener hears the current Activity at once, before any resume; with no Activity yet
     * it gets onFailure(null).
     */
    fun addListener(listener: ActivityNotifier.ActivityCallback) {
        listeners.add(listener)
        watch()
        notify(listener, BusinessApi.getInstance().currentActivity())
    }

    fun removeListener(listener: ActivityNotifier.ActivityCallback) {
        listeners.remove(listener)
    }

    private fun notify(listener: ActivityNotifier.ActivityCallback, activity: Activity?) {
        if (activity != null && !activity.isFinishing) listener.onSuccess(activity) else listener.onFailure(activity)
    }

    private fun watch() {
        if (watching) return
        // With no Application yet, watching stays off and the next addListener tries again.
        val app = BusinessApi.getInstance().app ?: return
        watching = true
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            // The resumed Activity is passed to every listener, but notify still sends it to
            // onFailure if it is already finishing.
            override fun onActivityResumed(activity: Activity) = listeners.forEach { notify(it, activity) }
        })
    }

    companion object {
        private val INSTANCE = ActivityManager()

        @JvmStatic
        fun getInstance(): ActivityManager = INSTANCE
    }
}
