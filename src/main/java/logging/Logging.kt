/*
 * Logs an info line as "[tag] msg", for example "[Net] ok".
 */
package logging

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * 带标签的日志
 */
fun logInfoWithTag(tag: String, msg: String) {
    LogHelper.info("[$tag] $msg")
}
