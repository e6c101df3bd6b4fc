/*
 * Exposes three lazily created worker dispatchers, registered in the shared manager under the
 * names FLP_V3, VDR and DownEph. On first access, each property looks up or creates its
 * dispatcher. It then sets an exception handler that sends the error to the SDK log and its stack
 * trace to a tagged info log.
 */
package com.didi.flp.v3

import android.util.Log
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import kotlin.concurrent.withLock
import logging.logInfoWithTag

// Each dispatcher reuses the one registered under its name, or creates it, while holding the manager's write lock.
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    return@lazy DLocationThreadDispatcherManager.run {
        lock.writeLock().withLock {
            // If a dispatcher exists under this name but is not a DLocationThreadDispatcher, a new
            // one is created; the cast on creation throws if the manager returns another type.
            findDispatcher("FLP_V3") as? DLocationThreadDispatcher
                ?: createDispatcher("FLP_V3") as DLocationThreadDispatcher
        }
    }.apply {
        // This runs after the lock is released and overwrites any handler that a reused dispatcher
        // already had.
        exceptionHandler = { _, e ->
            LogHelper.logError(e)
            logInfoWithTag("flp_v3_work_thread", Log.getStackTraceString(e))
        }
    }
}

val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    return@lazy DLocationThreadDispatcherManager.run {
        lock.writeLock().withLock {
            findDispatcher("VDR") as? DLocationThreadDispatcher
                ?: createDispatcher("VDR") as DLocationThreadDispatcher
        }
    }.apply {
        exceptionHandler = { _, e ->
            LogHelper.logError(e)
            logInfoWithTag("eskf_work_thread", Log.getStackTraceString(e))
        }
    }
}

/**
 * The same pattern is used under the name DownEph, with errors tagged DownEph.
 */
val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    return@lazy DLocationThreadDispatcherManager.run {
        lock.writeLock().withLock {
            findDispatcher("DownEph") as? DLocationThreadDispatcher
                ?: createDispatcher("DownEph") as DLocationThreadDispatcher
        }
    }.apply {
        exceptionHandler = { _, e ->
            LogHelper.logError(e)
            logInfoWithTag("DownEph", Log.getStackTraceString(e))
        }
    }
}
