/*
 * Supplies the fallback voice resource list as an empty JSON array.
 */
package speech.config

/**
 * 未配置时的语音资源下载列表：空
 */
object ResDefaults {
    fun defaultResList(): String = "[]"
}
