/*
 * Declares a contract for dispatchers that run queued tasks, a lazily built main-looper Handler,
 * and two helpers that run receiver blocks on a dispatcher.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

/**
 * 在自己线程上按序执行任务的调度器
 */
interface IThreadDispatcher {
    fun post(runnable: Runnable)

    fun stop()
}

val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }
inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    // The block runs only when the dispatcher executes this posted task, not at call time.
    post { block.invoke(this@runDsl) }
}

inline fun IThreadDispatcher.dsl(crossinline block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    // Runs the block immediately on the calling thread, then returns the same dispatcher for
    // chaining.
    return this.apply { block.invoke(this) }
}
