/*
 * Two lazily built dispatchers, "Log" and "Ordinary", obtained through the manager, each logging
 * uncaught exceptions through LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * 日志工作的线程调度器
 */
val logWorkThreadDispatcher : IThreadDispatcher by lazy {
    // Once initialized, the lazy value still refers to this instance even after stopAll clears the
    // registry.
    val threadDispatcher = DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>("Log")
    threadDispatcher.setUncaughtExceptionHandler { _, e ->
        LogHelper.logException(e)
    }
    threadDispatcher
}

/**
 * 常规工作的线程调度器
 */
val ordinaryWorkThreadDispatcher : IThreadDispatcher by lazy {
    val threadDispatcher = DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>("Ordinary")
    threadDispatcher.setUncaughtExceptionHandler { _, e ->
        LogHelper.logException(e)
    }
    threadDispatcher
}
