/*
 * Holds the callback type through which ActivityManager reports the foreground Activity or its
 * absence.
 */
package activity

import android.app.Activity

/** What [ActivityManager] tells its listeners. */
class ActivityNotifier {

    /** onSuccess: the Activity now on top; onFailure: no live Activity is on top. */
    interface ActivityCallback {
        fun onSuccess(activity: Activity?)

        fun onFailure(activity: Activity?)
    }
}
