/*
 * Arms a main-looper timer the moment it is built, so create it when the request starts. The
 * callback is read only when the timer fires, so it may be set after construction. Call cancel
 * when the real answer arrives, or the error callback still fires.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 请求超时控制：超时后标记 isTimeOut 并以错误回调 callback，之后到达的结果由调用方丢弃
 */
class TimeOutUtil(timeoutMs: Long = TIMEOUT_MS) {
    var isTimeOut = false
        private set
    var callback: NetRequestCallback<*>? = null

    private val handler = Handler(Looper.getMainLooper())
    private val timeoutTask = Runnable {
        callback?.onReceiveError(null, BaseNetResponse(-1, "timeout"))
        isTimeOut = true
    }

    init {
        handler.postDelayed(timeoutTask, timeoutMs)
    }

    fun cancel() {
        handler.removeCallbacks(timeoutTask)
    }

    companion object {
        const val TIMEOUT_MS = 10_000L
    }
}
