/*
 * Lifecycle events of a speech task, each keyed by its task id.
 */
package tts

/**
 * TTS 播报任务的生命周期回调
 */
interface TaskLifecycleCallback {
    fun onStart(taskId: Int)

    fun onProgress(taskId: Int, bytes: ByteArray, len: Int)

    fun onFinish(taskId: Int)

    fun onError(taskId: Int)

    fun onCancel(taskId: Int)
}
