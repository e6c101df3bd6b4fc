/*
 * Every public logX call goes through write, which builds one text and hands it to Log.println
 * with the chosen priority. Subclasses may override setConfig and read logConfig.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig

/**
 * Base of the loggers: each logX writes one line at its level through android.util.Log.
 * Levels map onto the platform's priorities (finest..trace verbose, fine/config debug,
 * info/notice/audit info, warn, error/severe error, fatal/alert/critical/emergency/wtf assert).
 */
abstract class SlaveLogger {
    /**
     * Null until setConfig runs; protected so subclasses can read it.
     */
    protected var logConfig: LogConfig? = null

    open fun setConfig(config: LogConfig) {
        logConfig = config
    }

    private fun write(priority: Int, tag: String?, msg: String?, t: Throwable?) {
        // A null msg with no throwable prints the text "null"; with a throwable, the stack trace
        // follows msg on a new line.
        val text = if (t == null) msg.toString() else msg + '\n' + Log.getStackTraceString(t)
        // A null tag falls back to DEFAULT_LOG_TAG.
        Log.println(priority, tag ?: DEFAULT_LOG_TAG, text)
    }

    /**
     * Several methods share one priority, so logcat level filtering cannot tell, for example,
     * logFine from logDebug.
     */
    fun logFinest(tag: String?, msg: String?, t: Throwable?) = write(Log.VERBOSE, tag, msg, t)
    fun logFiner(tag: String?, msg: String?, t: Throwable?) = write(Log.VERBOSE, tag, msg, t)
    fun logTrace(tag: String?, msg: String?, t: Throwable?) = write(Log.VERBOSE, tag, msg, t)
    fun logVerbose(tag: String?, msg: String?, t: Throwable?) = write(Log.VERBOSE, tag, msg, t)
    fun logFine(tag: String?, msg: String?, t: Throwable?) = write(Log.DEBUG, tag, msg, t)
    fun logConfig(tag: String?, msg: String?, t: Throwable?) = write(Log.DEBUG, tag, msg, t)
    fun logDebug(tag: String?, msg: String?, t: Throwable?) = write(Log.DEBUG, tag, msg, t)
    fun logInfo(tag: String?, msg: String?, t: Throwable?) = write(Log.INFO, tag, msg, t)
    fun logNotice(tag: String?, msg: String?, t: Throwable?) = write(Log.INFO, tag, msg, t)
    fun logAudit(tag: String?, msg: String?, t: Throwable?) = write(Log.INFO, tag, msg, t)
    fun logWarn(tag: String?, msg: String?, t: Throwable?) = write(Log.WARN, tag, msg, t)
    fun logError(tag: String?, msg: String?, t: Throwable?) = write(Log.ERROR, tag, msg, t)
    fun logSevere(tag: String?, msg: String?, t: Throwable?) = write(Log.ERROR, tag, msg, t)
    /**
     * These print at ASSERT through Log.println and do not call Log.wtf.
     */
    fun logFatal(tag: String?, msg: String?, t: Throwable?) = write(Log.ASSERT, tag, msg, t)
    fun logAlert(tag: String?, msg: String?, t: Throwable?) = write(Log.ASSERT, tag, msg, t)
    fun logCritical(tag: String?, msg: String?, t: Throwable?) = write(Log.ASSERT, tag, msg, t)
    fun logEmergency(tag: String?, msg: String?, t: Throwable?) = write(Log.ASSERT, tag, msg, t)
    fun logWtf(tag: String?, msg: String?, t: Throwable?) = write(Log.ASSERT, tag, msg, t)
}
