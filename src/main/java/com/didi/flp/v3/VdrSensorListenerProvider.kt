/*
 * Function object that returns a new VdrSensorListener each time it is invoked.
 */
package com.didi.flp.v3

object VdrSensorListenerProvider : () -> VdrSensorListener {
    override fun invoke(): VdrSensorListener {
        return VdrSensorListener()
    }
}
