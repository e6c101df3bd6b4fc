/*
 * Opens the microphone only if the recorder service reports it available, and starts recording at
 * once. It hands back a source that reads from that recorder. The caller owns the source and must
 * close it to stop and release the recorder.
 */
package com.peltelin.driver.order_serving.voiceassistant

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * 默认语音数据源：麦克风 16k 单声道 PCM；麦克风不可用时为 null
 */
object DefaultAudioSource {
    private const val SAMPLE_RATE = 16000

    @SuppressLint("MissingPermission")
    fun createVoiceDataSource(): IVoiceDataSource? {
        if (!AudioRecordService.getInstance().isMicAvailable()) return null
        // The buffer is the smallest the platform allows for this rate, channel layout and
        // encoding.
        val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, size)
        record.startRecording()
        return object : IVoiceDataSource {
            override fun read(buffer: ByteArray, size: Int): Int = record.read(buffer, 0, size)

            override fun close() {
                record.stop()
                record.release()
            }
        }
    }
}
