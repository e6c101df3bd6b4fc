/*
 * Sends location module log lines to one TrackLogHandle; Java calls the @JvmStatic functions
 * directly, and info only through instance.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import com.didi.sdk.logging.LoggerFactory
import tracklog.TrackLogHandle

/**
 * The location module's log: every line goes to the "location" TrackLogHandle.
 */
object LogHelper {

    @JvmField
    val logger: TrackLogHandle = LoggerFactory.getLogger("DLocation", "location")

    /** For Java callers that write LogHelper.instance.log(...). */
    @JvmField
    val instance: LogHelper = this

    /**
     * msg.toString() turns a null message into the text null, here and in info and logWarn.
     */
    @JvmStatic
    fun log(msg: String?) = logger.info(msg.toString())

    fun info(msg: String?) = logger.info(msg.toString())

    @JvmStatic
    fun logWarn(msg: String?) = logger.warn(msg.toString())

    /**
     * The log text is the throwable's message, or the text null when it has none.
     */
    @JvmStatic
    fun logError(e: Throwable?) = logger.error(e?.message.toString(), e)

    @JvmStatic
    fun logException(e: Throwable?) = logger.error("exception", e)
}
