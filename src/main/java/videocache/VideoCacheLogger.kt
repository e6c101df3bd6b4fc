/*
 * Sends video-cache messages to LogUtil under the given tag, prefixed with a fixed label. Each
 * ReportLogger method maps to the debug, info or error level, and {} placeholders are filled by
 * plain string replacement.
 */
package videocache

import java.util.Date
import draritix.LogUtil

/**
 * 视频缓存日志
 */
class VideoCacheLogger(tag: String) : ReportLogger {
    var tag = "视频缓存-$tag"

    companion object {
        @JvmStatic
        fun create(tag: String): VideoCacheLogger {
            return VideoCacheLogger(tag)
        }
    }

    override fun debug(msg: String) {
        LogUtil.d(tag, msg)
    }

    override fun errorWithException(msg: String, e: Exception) {
        // Only the exception's toString is logged, not its stack trace.
        LogUtil.e(tag, "$msg Exception:$e")
    }

    override fun logWithDate(msg: String, date: Date, path: String) {
        // 第一个 {} 填日期，其余 {} 填路径
        val add = msg.replaceFirst("{}", date.toString())
        LogUtil.i(tag, add.replace("{}", path))
    }

    override fun logWithArg(msg: String, add: String) {
        // Every {} gets the same value: msg "a {} b {}" with add "x" logs "a x b x".
        val formatted = msg.replace("{}", add)
        LogUtil.i(tag, formatted)
    }

    override fun infoWithException(msg: String, e: Exception) {
        LogUtil.i(tag, "$msg Exception:$e")
    }

    override fun logInfo(msg: String) {
        LogUtil.i(tag, msg)
    }

    override fun errorWithThrowable(msg: String, e: Throwable) {
        LogUtil.e(tag, "$msg Throwable:$e")
    }

    override fun error(msg: String) {
        LogUtil.e(tag, msg)
    }

    override fun info(msg: String) {
        LogUtil.i(tag, msg)
    }
}
