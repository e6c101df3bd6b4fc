/*
 * Runnable that forwards one GNSS measurement string to JniUtils.setGNSSMeasurements; a null
 * string makes run do nothing.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GnssMeasurementsTask(
    private val measurements: String?) : Runnable {
    override fun run() {
        if (this.measurements != null) {
            JniUtils.setGNSSMeasurements(measurements)
        }
    }


}
