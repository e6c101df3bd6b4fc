/*
 * Both checks treat null as unusable, and isIllegal also rejects an Activity that is finishing but
 * not yet destroyed.
 */
package com.didi.sdk.tools.utils

import android.app.Activity

/** Whether an Activity can still show things. */
object ActivityUtils {

    @JvmStatic
    fun isDestroyedCompatible(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    @JvmStatic
    fun isIllegal(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
}
