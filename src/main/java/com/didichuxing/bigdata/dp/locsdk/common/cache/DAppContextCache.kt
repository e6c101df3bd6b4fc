/*
 * Volatile process-wide app Context, null until first set.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context

/**
 * 定位SDK持有的应用Context, 由DIDILocationManager.getInstance设置
 */
object DAppContextCache {

    @Volatile
    private var context: Context? = null

    fun setContext(ctx: Context?) {
        // Null is ignored; applicationContext is stored so no Activity is held, falling back to
        // ctx when it is null.
        if (ctx != null) {
            context = ctx.applicationContext ?: ctx
        }
    }

    fun getContext(): Context? = context
}
