/*
 * Schedules delayed tasks on one lazily created daemon thread. Tasks therefore run one at a time,
 * in order of their due time, and never keep the process alive.
 */
package app.executor

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs work later on one shared background thread.
 */
object BackgroundExecutor {
    private val scheduler: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "background-executor").apply { isDaemon = true } }
    }

    @JvmStatic
    fun postDelayed(task: () -> Unit, delay: Long, unit: TimeUnit) {
        scheduler.schedule(task, delay, unit)
    }
}
