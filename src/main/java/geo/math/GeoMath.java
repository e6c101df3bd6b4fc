/*
 * Converts a length along a parallel into degrees of longitude at a given latitude, treating half
 * the meridian length as spread evenly over 180 degrees.
 */
package geo.math;

import java.text.DecimalFormat;

public class GeoMath {


    // 地球半周长
    public final static double MERIDIAN_LENGTH_METERS = 20037508.34;
    public static final int HALF_CIRCLE_DEGREES = 180;


    /**
     *   Flat circle meters calculation
     *
     */
    public static double parallelDistance(float singleAngleMagnitude, double displayZoomSize, double latitude) {

        double mapLength = GeoMath.MERIDIAN_LENGTH_METERS;
        double latitudeArcMeters = mapLength / (GeoMath.HALF_CIRCLE_DEGREES * 1.0d);
        double t =  singleAngleMagnitude * displayZoomSize;
        double plateArcMeters = latitudeArcMeters * Math.cos(latitude * Math.PI / GeoMath.HALF_CIRCLE_DEGREES);
        // Example: magnitude 1, zoom 1000 and latitude 0 give 1000 / 111319.49 ≈ 0.008983, which
        // formats to .0090 and parses back as 0.009; if formatting or parsing throws, the
        // unrounded ratio is returned instead.
        double m = t /  plateArcMeters;
        try {
            DecimalFormat df = new DecimalFormat("#.0000");
            return Double.valueOf(df.format(m));
        } catch (Exception e) {
            e.printStackTrace();
            return m;
        }
    }

}
