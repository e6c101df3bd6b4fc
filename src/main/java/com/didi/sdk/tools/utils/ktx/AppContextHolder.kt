/*
 * Holds the process-wide Context and its Resources; init must run before either property is read.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.content.res.Resources

lateinit var appContext: Context

lateinit var appResource: Resources

fun init(context: Context) {
    appContext = context
    appResource = context.resources
}
