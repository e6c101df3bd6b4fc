/*
 * Forwards a secondary-gyroscope sample to JniUtils.updateGyroscope, the same call
 * GyroscopeUpdateTask makes, with no source flag.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeSecondaryUpdateTask(private val values: FloatArray, private val localTimeMills: Long, private val timeStampMs: Long) : Runnable {
    override fun run() {
        JniUtils.updateGyroscope(values, localTimeMills, timeStampMs)
    }
}
