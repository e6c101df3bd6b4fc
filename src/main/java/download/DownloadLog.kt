/*
 * Routes download messages two ways: info sends each one as a tracked log event under the "log"
 * key, while log passes it, with an optional throwable, to the settable logger.
 */
package download

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLog {
    const val TAG = "PkgDowloadLog"

    var logger: Logger? = null

    fun setLoggerOrDefault(logger: Logger?) {
        this.logger = logger ?: DebugLogger()
    }

    fun info(msg: String) {
        EventTracker.LogEvent(2).add("log", msg).send()
    }

    /**
     * Does nothing until setLoggerOrDefault has run, because logger starts out null; passing null
     * to that setter installs DebugLogger.
     */
    fun log(msg: String, throwable: Throwable? = null) {
        logger?.log(msg, throwable)
    }

    private class DebugLogger : Logger {
        override fun log(msg: String, throwable: Throwable?) {
            // Nothing is printed; only the debug flag is queried
            if (throwable != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }
}
