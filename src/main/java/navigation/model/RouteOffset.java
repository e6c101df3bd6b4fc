/*
 * Mutable holder for a distance along and a lateral offset within one segment.
 */
package navigation.model;

public class RouteOffset {
    public double distanceAlong = 0;
    public double lateralOffset = 0;
    public int segmentIndex;
}
