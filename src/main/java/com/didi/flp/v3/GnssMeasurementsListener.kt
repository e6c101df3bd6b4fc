/*
 * Wraps each GNSS measurement callback in a GnssMeasurementsTask and posts it to
 * eskfWorkThreadDispatcher.
 */
package com.didi.flp.v3

import vdr.GnssMeasurementsCallback

class GnssMeasurementsListener : GnssMeasurementsCallback {
    override fun onGnssMeasurements(eventArgs: String?) {
        eskfWorkThreadDispatcher.post(GnssMeasurementsTask(eventArgs))
    }
}
