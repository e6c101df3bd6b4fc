/*
 * Forwards separate x, y, z gyroscope floats to JniUtils.updateGyroscopeV3, passing sensor time
 * before local time, unlike the array-based tasks.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeV3UpdateTask(private val x: Float, private val y: Float, private val z: Float, private val timeStampMs: Long, private val localTimeMillis: Long) : Runnable {
    override fun run() {
        JniUtils.updateGyroscopeV3(x, y, z, timeStampMs, localTimeMillis)
    }

}
