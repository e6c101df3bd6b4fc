/*
 * Maps a com.didi.map.outer LatLng to a com.didi.common.map LatLng by copying latitude and
 * longitude, either one point or a whole list.
 */
package caltevel

import com.didi.map.outer.model.LatLng

import java.util.ArrayList

class LatLngConverter {
    companion object Converter {
        fun convertList(latLngs: List<LatLng>): List<com.didi.common.map.model.LatLng> {
            // The result keeps the input order, and an empty input gives an empty list.
            val list = ArrayList<com.didi.common.map.model.LatLng>()
            for (latLng in latLngs) {
                list.add(Converter.convert(latLng))
            }
            return list
        }

        fun convert(latLng: LatLng): com.didi.common.map.model.LatLng {
            return com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)
        }
    }
}
