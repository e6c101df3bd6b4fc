/*
 * Runs posted tasks one at a time, in order, on its own HandlerThread, routing throws to
 * exceptionHandler.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * 基于HandlerThread的调度器. A task that throws goes to [exceptionHandler] and the thread keeps
 * running.
 */
class DLocationThreadDispatcher(val name: String) : IThreadDispatcher {

    var exceptionHandler: ((Thread, Throwable) -> Unit)? = null

    /**
     * Started at construction, so its looper is ready for the Handler below.
     */
    private val thread = HandlerThread(name).apply { start() }
    private val handler = Handler(thread.looper)

    fun setUncaughtExceptionHandler(handler: (Thread, Throwable) -> Unit) {
        exceptionHandler = handler
    }

    override fun post(runnable: Runnable) {
        handler.post {
            try {
                runnable.run()
            } catch (e: Throwable) {
                // invoke returns Unit, never null, so e is rethrown only when no handler is set.
                exceptionHandler?.invoke(Thread.currentThread(), e) ?: throw e
            }
        }
    }

    override fun stop() {
        thread.quitSafely()
    }
}
