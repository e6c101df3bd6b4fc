/*
 * Computes the distance between two map LatLngs by converting each with LatLngConverter and
 * passing both to GeoDistance.
 */
package geo;

import com.didi.map.outer.model.LatLng;

import caltevel.GeoDistance;
import caltevel.LatLngConverter;

public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * Great-circle distance in meters.
     */
    public static double getDistance(LatLng from, LatLng to) {
        return GeoDistance.INSTANCE.distanceBetween(LatLngConverter.Converter.convert(from), LatLngConverter.Converter.convert(to));
    }
}
