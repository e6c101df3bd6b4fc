/*
 * Runs DNS work one task at a time on a lazily created single-thread executor. Any Throwable a
 * task throws sets HttpDnsManager's thread-error flag, then is logged and tracked as an Omega
 * event.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import util.LogUtil
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val tag = "manager"

private val dnsExecutor: ExecutorService by lazy{
    Executors.newSingleThreadExecutor()
}

internal fun execute(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run.invoke()
        } catch (t: Throwable) {
            HttpDnsManager.markThreadError(true)
            // This nested try swallows any failure while logging or tracking, so the error report
            // itself cannot throw out of the task.
            try {
                LogUtil.instance.error(tag, "thread error", t)
                HashMap<String, Any?>().let {
                    it["thread_error"] = t.message
                    it["after_init"] = System.currentTimeMillis() - HttpDnsManager.initTimeMillis()
                    Omega.trackEvent("tech_lolly_dns_thread_error", it)
                }
            } catch (e: Throwable) {
            }
        }
    })
}
