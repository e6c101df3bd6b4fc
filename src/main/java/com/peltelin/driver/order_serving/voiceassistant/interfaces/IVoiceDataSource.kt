/*
 * A PCM source: read fills the buffer and returns a count, and close ends the source.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音数据源：读取 PCM 数据
 */
interface IVoiceDataSource {
    fun read(buffer: ByteArray, size: Int): Int

    fun close()
}
