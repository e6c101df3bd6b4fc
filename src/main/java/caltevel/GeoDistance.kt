/*
 * Computes the great-circle distance in meters between two points with the haversine formula on a
 * sphere of radius 6371 km, with one overload per coordinate type. Both overloads return 0.0 when
 * either point is null and convert degrees through the shared private helper.
 */
package caltevel

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 计算两点距离
 */
object GeoDistance {
    /**
     * 两点距离
     */
    fun distanceBetween(p1: DoubleGeo?, p2: DoubleGeo?): Double {
        // A null point yields 0.0, the same result as two identical points.
        if (p1 == null || p2 == null) {
            return 0.0
        }
        val earthRadius = 6371.0
        val dLat = toRadians(p2.lat.toDouble() - p1.lat)
        val dLng = toRadians(p2.lng.toDouble() - p1.lng)
        // Example: two points one degree of latitude apart on one meridian give dLat 0.017453, a
        // about 0.0000762 and c 0.017453, so about 111.19 km, or 111195 m.
        val a = sin(dLat / 2) * sin(dLat / 2) +
                sin(dLng / 2) * sin(dLng / 2) * cos(toRadians(p1.lat.toDouble())) * cos(toRadians(p2.lat.toDouble()))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val dist = earthRadius * c
        return dist * 1000 // returns the distance in meter
    }

    private fun toRadians(ff: Double): Double {
        return ff * PI / 180
    }

    /**
     * 两点距离
     */
    fun distanceBetween(p1: LatLng?, p2: LatLng?): Double {
        if (p1 == null || p2 == null) {
            return 0.0
        }
        val earthRadius = 6371.0
        val dLat = toRadians(p2.latitude - p1.latitude)
        val dLng = toRadians(p2.longitude - p1.longitude)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                sin(dLng / 2) * sin(dLng / 2) * cos(toRadians(p1.latitude)) * cos(toRadians(p2.latitude))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val dist = earthRadius * c
        return dist * 1000 // returns the distance in meter
    }
}
