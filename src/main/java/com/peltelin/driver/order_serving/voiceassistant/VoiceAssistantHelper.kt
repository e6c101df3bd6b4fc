/*
 * Builds voice assistant recognition tasks and forwards lifecycle calls to them. Each task is
 * created already initialized. Callers then submit recognition results, switch callbacks on or
 * off, and finally release the task, always through the same reference. Every forwarding method
 * accepts a null task and does nothing in that case.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {

    const val TAG = "VoiceAssistantHelper -> "

    fun createRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // init() runs before the task is handed out, so callers never see an uninitialized task;
        // apply discards init's return value.
        return AssistantRecognizeTask(callback).apply { init() }
    }

    fun getVoiceDataSource(): IVoiceDataSource? {
        // The result is nullable, so callers must handle a missing data source.
        return DefaultAudioSource.createVoiceDataSource()
    }

    fun notifyRecognize(task: IAssistantRecognizeTask?, timestamp: Long, processId: String?,
                        priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        task?.submitRecognition(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    fun setNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }

    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

}
