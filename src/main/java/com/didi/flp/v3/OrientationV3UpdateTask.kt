/*
 * Forwards x, y, z and one timestamp to the same JniUtils.updateOrientation that
 * OrientationUpdateTask uses.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class OrientationV3UpdateTask(private val x: Float, private val y: Float, private val z: Float, private val timestamp: Long) : Runnable {
    override fun run() {
        JniUtils.updateOrientation(x, y, z, timestamp)
    }
}
