/*
 * Mutable record for one route-line segment; every field is public, unchecked and starts at zero
 * or null.
 */
package routeline;

import com.didi.map.outer.model.LatLng;

/**
 * One drawn stretch of a route line: shape indexes from startIndex to endIndex, its type and status.
 */
public class LineItem {
    public LatLng position;
    public int id;
    public int startIndex;
    public int endIndex;
    public int type;
    public int status;
}
