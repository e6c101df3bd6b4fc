/*
 * Forwards x, y, z orientation and one timestamp to JniUtils.updateOrientation; VdrSensorListener
 * supplies local time.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class OrientationUpdateTask(private val x: Float, private val y: Float, private val z: Float, private val timestamp: Long) : Runnable {
    override fun run() {
        JniUtils.updateOrientation(x, y, z, timestamp)
    }
}
