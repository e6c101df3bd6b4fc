package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/**
 * 定位SDK日志
 */
object LogHelper {

    private const val TAG = "LocSDK"

    /**
     * 带级别的日志输出
     */
    @JvmStatic
    val logger: Logger = Logger()

    @JvmStatic
    fun log(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun logWarn(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    @JvmStatic
    fun logError(e: Throwable?) {
        Log.e(TAG, "error", e)
    }

    @JvmStatic
    fun logException(e: Throwable?) {
        Log.e(TAG, "exception", e)
    }

    class Logger {
        fun i(msg: String?) {
            Log.i(TAG, msg.toString())
        }
    }
}
