/*
 * Location output types: DLocation holds a fix plus engine extras keyed by class name, and
 * DLocationListener receives fixes; @Keep stops shrinking from renaming them, so those keys stay
 * stable.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

/**
 * 定位SDK输出的定位点. Extras from the engines (VDR state, GNSS calibration) are kept in
 * [dLocationExtraMap] under their class name.
 */
@Keep
open class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var bearing: Float = 0f,
    var speed: Float = 0f,
    var time: Long = 0L,
    var provider: String = ""
) {

    /**
     * Null until an engine adds extras; getDLocationExtra then returns null for every type.
     */
    var dLocationExtraMap: MutableMap<String, Any>? = null

    fun <T> getDLocationExtra(clazz: Class<T>): T? {
        val extra = dLocationExtraMap?.get(clazz.name)
        // isInstance is false for a missing key, a null value or another type, so all three give
        // null instead of a ClassCastException.
        return if (clazz.isInstance(extra)) clazz.cast(extra) else null
    }

    override fun toString(): String {
        return "DLocation(lat=$latitude, lng=$longitude, acc=$accuracy, bearing=$bearing, speed=$speed, time=$time, provider=$provider)"
    }
}

/**
 * VDR状态: slopeStatus 0 出隧道, 1 进隧道; lowConfidenceStatus 0 高置信, 1 低置信
 */
@Keep
class DLocationExtraVDRInfo(var slopeStatus: Int = -1, var lowConfidenceStatus: Int = -1)

/**
 * GNSS标定结果
 */
@Keep
class DLocationExtraGNSSCalInfo

@Keep
interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}

@Keep
open class DLocationError(val errNo: Int, val errMessage: String)

/**
 * WiFi定位结果
 */
@Keep
class DidiWifiLocation
