/*
 * Process-wide flag used from any thread; @Volatile makes each write visible to later reads.
 */
package com.didi.sdk.business.core.carstatus

/**
 * 收车干预弹窗的展示状态：展示中不再弹出第二个。
 */
object EndOffInterveneDialog {
    @Volatile
    private var showing = false

    @JvmStatic
    fun isShowing(): Boolean = showing

    @JvmStatic
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }
}
