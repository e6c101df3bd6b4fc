/*
 * Gates recognition results on two flags: a result reaches the callback only after init and while
 * needCallback is true. Any other result is logged and dropped. release also drops the callback
 * itself, so a later init restores the flag, but results still reach no one.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.Logger2
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask

/**
 * 语音助手识别任务：init 后提交的识别结果在需要回调时交给 callback，release 后不再回调
 */
class AssistantRecognizeTask(private var callback: IAssistantRecognizeCallback?) : IAssistantRecognizeTask {
    private var initialized = false
    /**
     * Starts true, so an initialized task forwards results until told otherwise.
     */
    private var needCallback = true

    override fun init(): IRecognizeTask {
        initialized = true
        // Returns itself so that init can be chained.
        return this
    }

    override fun release() {
        initialized = false
        callback = null
    }

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }

    override fun submitRecognition(timestamp: Long, processId: String?, priority: Int,
                                   recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        if (!initialized || !needCallback) {
            Logger2.getInstance().info(VoiceAssistantHelper.TAG, "skip recognition $processId")
            return
        }
        callback?.onRecognize(processId, robotId, recognitionList)
    }
}
