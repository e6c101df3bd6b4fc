/*
 * Routes sensor callbacks two ways: gyroscope, secondary gyroscope, acceleration and orientation
 * readings are posted as tasks to eskfWorkThreadDispatcher for JniUtils, and these plus magnetic
 * and single-value readings are recorded in the TripInfo singleton under a type code (0
 * acceleration, 1 gyroscope, 2 single value, 3 magnetic, 4 secondary gyroscope, 5 orientation).
 * All other callbacks are ignored.
 */
package com.didi.flp.v3

import locsdk.vdr.TripInfo
import vdr.VdrSensor

class VdrSensorListener : VdrSensor.Listener {
    /**
     * Magnetic readings go only to TripInfo; no task is posted.
     */
    override fun onMagnetic(mag: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        TripInfo.getInstance().record(mag[0], mag[1], mag[2], 3, localTimeMills)
    }

    /**
     * The task keeps this same array, not a copy, and reads it when the dispatcher runs it, while
     * record reads it immediately.
     */
    override fun onGyroscope(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        eskfWorkThreadDispatcher.post(GyroscopeUpdateTask(gyro, localTimeMills, timeStampMs))
        TripInfo.getInstance().record(gyro[0], gyro[1], gyro[2], 1, localTimeMills)
    }

    override fun onGyroscopeSecondary(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        eskfWorkThreadDispatcher.post(GyroscopeSecondaryUpdateTask(gyro, localTimeMills, timeStampMs))
        TripInfo.getInstance().record(gyro[0], gyro[1], gyro[2], 4, localTimeMills)
    }

    override fun onAcceleration(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        eskfWorkThreadDispatcher.post(AccelerationUpdateTask(acc, localTimeMills, timeStampMs))
        TripInfo.getInstance().record(acc[0], acc[1], acc[2], 0, localTimeMills)
    }

    /**
     * Only localTimeMills reaches OrientationUpdateTask; the timeStamp argument goes nowhere.
     */
    override fun onOrientation(x: Float, y: Float, z: Float, localTimeMills: Long, timeStamp: Long) {
        eskfWorkThreadDispatcher.post(OrientationUpdateTask(x, y, z, localTimeMills))
        TripInfo.getInstance().record(x, y, z, 5, localTimeMills)
    }

    override fun onHeading(values: FloatArray?) {
        // empty
    }

    override fun onPressure(values: FloatArray?) {
        // empty
    }

    override fun onLight(values: FloatArray?) {
        // empty
    }

    override fun onProximity(values: FloatArray?, localTimeMills: Long) {
        // empty
    }

    override fun onTemperature(values: FloatArray?, localTimeMills: Long) {
        // empty
    }

    override fun onDeviceState(values: FloatArray?, localTimeMills: Long) {
        // empty
    }

    override fun onMagneticRaw(values: FloatArray?, localTimeMills: Long) {
        // empty
    }

    /**
     * A null array records nothing; otherwise only the first value is kept, with y and z recorded
     * as 0.
     */
    override fun onSingleValue(values: FloatArray?, localTimeMills: Long) {
        values?.let {
            TripInfo.getInstance().record(it[0], 0.0f, 0.0f, 2, localTimeMills)
        }
    }

    override fun onAccelerationRaw(acc: FloatArray, localTimeMills: Long) {
        // empty
    }

    override fun onAttitude(values: FloatArray?) {
        // empty
    }
}
