package com.didi.speech.res.store

/** 本地 TTS 资源文件 */
data class TTSRes(val type: String, val path: String)
