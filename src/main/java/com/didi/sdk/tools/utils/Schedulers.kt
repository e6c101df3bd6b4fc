/*
 * Offers two targets: a main-looper Handler, made on first use, behind postDelayed and
 * removeCallbacks, and a cached pool of daemon threads behind submit. removeCallbacks cancels only
 * the same Runnable instance that was posted, and null tasks are ignored in both.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/**
 * The app's schedulers: the main-thread handler for UI work and delayed tasks, a background pool for the rest.
 */
object Schedulers {

    @JvmStatic
    val main: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The cached pool reuses idle threads and starts a new one when none is free. Its threads are
     * daemons, so they do not keep the process's JVM alive.
     */
    private val background: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "schedulers-io").apply { isDaemon = true }
    }

    /**
     * Runs the task on the main thread after the delay; a null task is ignored.
     */
    @JvmStatic
    fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        // The delay is counted from now on the Handler's uptime clock.
        runnable?.let { main.postDelayed(it, delayMillis) }
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable?) {
        runnable?.let { main.removeCallbacks(it) }
    }

    /**
     * Runs the task on the background pool; null when the pool refuses it.
     */
    @JvmStatic
    fun submit(task: Runnable): Future<*>? = try {
        background.submit(task)
    } catch (e: RejectedExecutionException) {
        // Returning null instead of throwing lets callers test whether the task was accepted.
        null
    }
}
