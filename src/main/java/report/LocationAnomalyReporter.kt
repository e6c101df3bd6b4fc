/*
 * Writes a warning to the location log, then sends an analytics event with the anomaly type,
 * coordinates, accuracy and provider of the point.
 */
package report

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.omega.sdk.Omega

/**
 * 上报异常定位点
 */
object LocationAnomalyReporter {

    const val EVENT_ID = "loc_anomaly_location"

    @JvmStatic
    fun report(type: String, location: DLocation) {
        LogHelper.logWarn("anomaly location $type: $location")
        Omega.trackEvent(EVENT_ID, mapOf("type" to type, "lat" to location.latitude, "lng" to location.longitude,
            "acc" to location.accuracy, "provider" to location.provider))
    }
}
