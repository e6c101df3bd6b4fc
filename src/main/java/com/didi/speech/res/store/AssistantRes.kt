package com.didi.speech.res.store

/** 本地语音助手资源文件 */
data class AssistantRes(val type: String, val path: String)
