/*
 * Log sink for the video cache, with plain calls per level and variants that take an exception, a
 * date and path, or an extra string.
 */
package videocache

import java.util.Date

/** The video cache's log lines, by level. */
interface ReportLogger {
    fun debug(msg: String)
    fun errorWithException(msg: String, e: Exception)
    fun logWithDate(msg: String, date: Date, path: String)
    fun logWithArg(msg: String, add: String)
    fun infoWithException(msg: String, e: Exception)
    fun logInfo(msg: String)
    fun errorWithThrowable(msg: String, e: Throwable)
    fun error(msg: String)
    fun info(msg: String)
}
