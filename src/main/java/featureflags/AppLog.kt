/*
 * A switchable logger under the name "SpeechRes": it stays off until setEnabled(true), and the
 * logger is created lazily on the first enabled message.
 */
package featureflags

import com.didi.sdk.logging.LoggerFactory

/**
 * 语音资源模块日志，可整体开关
 */
class AppLog private constructor() {
    private val logger by lazy { LoggerFactory.getLogger("SpeechRes") }

    /**
     * Volatile so that a switch made on one thread is seen by logging on other threads.
     */
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(msg: String) = info(msg)

    fun info(msg: String) {
        if (enabled) logger.info(msg)
    }

    fun error(msg: String) {
        if (enabled) logger.error(msg)
    }

    companion object {
        @JvmStatic
        val instance = AppLog()
    }
}
