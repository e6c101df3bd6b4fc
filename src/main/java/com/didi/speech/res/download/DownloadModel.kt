package com.didi.speech.res.download

/**
 * 一项语音资源的下载配置
 */
data class DownloadModel(val type: String? = null, val url: String? = null)
