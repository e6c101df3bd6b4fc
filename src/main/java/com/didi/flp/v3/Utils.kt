package com.didi.flp.v3

/**
 * FLP V3 的全局状态
 */
object Utils {
    /**
     * 最近一次下载成功的星历文件路径, 空表示没有
     */
    @JvmField
    var sLastSuccessEphemerisFilePath: String = ""
}
