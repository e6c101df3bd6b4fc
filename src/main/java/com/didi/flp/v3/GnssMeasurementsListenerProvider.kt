/*
 * Function object that builds a new GnssMeasurementsListener on every invocation.
 */
package com.didi.flp.v3

object GnssMeasurementsListenerProvider : () -> GnssMeasurementsListener {
    override fun invoke(): GnssMeasurementsListener {
        return GnssMeasurementsListener()
    }
}
