/*
 * Receives each recognition result a task passes on, with its process and robot ids.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音助手识别结果回调
 */
interface IAssistantRecognizeCallback {
    fun onRecognize(processId: String?, robotId: Int, recognitionList: List<String?>?)
}
