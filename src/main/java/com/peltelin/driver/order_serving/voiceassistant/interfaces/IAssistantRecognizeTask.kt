package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Describe： 语音助手识别任务
 */
interface IAssistantRecognizeTask : IRecognizeTask {
    /**
     * 提交一次识别结果
     *
     * @param timestamp        时间戳
     * @param processId        流程id
     * @param priority         优先级
     * @param recognizeTime    识别时间
     * @param robotId          机器人id
     * @param recognitionList  识别结果列表
     */
    fun submitRecognition(
        timestamp: Long, processId: String?, priority: Int,
        recognizeTime: Int, robotId: Int, recognitionList: List<String?>?
    )
}
