/*
 * Reads process memory through Debug and system memory through ActivityManager. Each system call
 * queries afresh, so available and total memory come from separate snapshots. Both give 0 when the
 * app context or the service is missing.
 */
package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.didi.sdk.business.api.BusinessApi

/**
 * 内存信息：本进程占用（KB）与系统可用、总内存（字节）
 */
object MemoryInfo {

    /** 本进程 PSS，单位 KB */
    @JvmStatic
    fun getConsumeMem(): Long = Debug.getPss()

    @JvmStatic
    fun getAvailMem(): Long = systemMemory()?.availMem ?: 0L

    @JvmStatic
    fun getTotalMem(): Long = systemMemory()?.totalMem ?: 0L

    private fun systemMemory(): ActivityManager.MemoryInfo? {
        val am = BusinessApi.getInstance().getAppContext()
            ?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
    }
}
