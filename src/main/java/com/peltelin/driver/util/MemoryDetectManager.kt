/*
 * Periodically reports process memory figures through Tracker while an experiment toggle is on.
 * startTimer cancels any running timer and then builds a CountDownTimer lasting the configured
 * interval. Its onFinish reports and restarts the same timer, so reports repeat until cancelTimer
 * is called. The toggle and interval are read lazily once, so later config changes are not seen by
 * this object.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.business.api.Tracker
import android.os.CountDownTimer

/**
 * 内存检测定时上报埋点管理类
 * 使用对象 Object 调用
 */
object MemoryDetectManager {

    /**
     * apollo检测开关
     * true表示开启检测
     * 使用getter读取
     */
    private val mApolloToggle by lazy {
        ExperimentManager.instance().get("hhdriver_memory_detect_toggle")
    }

    /**
     * 间隔上报时间
     * 使用getter读取
     * 单位：秒
     */
    private val mIntervalTime: Int by lazy {
        // Falls back to 60 seconds when the experiment gives no value; zero or a negative value
        // keeps startTimer from creating a timer.
        mApolloToggle.getInt("polling_interval_time", 60)
    }

    /**
     * 定时上报器时间倒计时
     */
    private var mTimer: CountDownTimer? = null

    /**
     * 取消内存检测定时器
     */
    @JvmStatic
    fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * 开始定时器
     */
    @JvmStatic
    fun startTimer() {
        cancelTimer()
        if (mApolloToggle.isEnabled() && mIntervalTime > 0) {
            // With the default of 60 the countdown lasts 60 × 1000 = 60000 ms; the one-second tick
            // does nothing.
            mTimer = object : CountDownTimer(
                mIntervalTime.toLong() * 1000, 1000
            ) {
                override fun onTick(l: Long) {
                }

                override fun onFinish() {
                    reportMemoryState()
                    // Restarting this same object repeats the countdown without a new timer, and
                    // cancelTimer is what breaks the chain.
                    start()
                }
            }
            mTimer?.start()
        }
    }

    /**
     * 内存检测上报事件
     */
    private fun reportMemoryState() {
        val paramsMap: MutableMap<String, Any?> = mutableMapOf()
        // consume_mem is divided by 1024 once while the other two are divided by 1024 twice, so
        // they are reported in different units from MemoryInfo's values.
        paramsMap["consume_mem"] = com.peltelin.driver.util.MemoryInfo.getConsumeMem()/ 1024.0
        paramsMap["avail_mem"] = com.peltelin.driver.util.MemoryInfo.getAvailMem() / (1024.0 * 1024)
        paramsMap["total_mem"] = com.peltelin.driver.util.MemoryInfo.getTotalMem()  / (1024.0 * 1024)
        // Stays null when there is no top activity.
        paramsMap["current_page_name"] = BusinessApi.instance().getTopActivity()?.javaClass?.canonicalName

        Tracker.instance().track("tech_hh_app_memory_state_bt", paramsMap)
    }
}
