/*
 * Reads the system Resources, so no Context is needed, and the values do not reflect any app-level
 * resource configuration.
 */
package com.didi.sdk.tools.utils

import android.content.res.Resources

/**
 * Size of the device screen and its status bar, in pixels.
 */
object ScreenInfo {

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * The platform's status_bar_height dimension, or 0 where it has none.
     */
    @JvmStatic
    fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        // The dimension is looked up by name at run time; getIdentifier returns 0 when the name is
        // unknown, hence the id > 0 test.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
