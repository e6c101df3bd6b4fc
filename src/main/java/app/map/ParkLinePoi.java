/*
 * Plain holder of a park-line point's name and coordinates, filled in field by field.
 */
package app.map;

/**
 * One point on a park line (where the driver may stop for pick-up): its name and position.
 */
public class ParkLinePoi {
    public String name;
    public double lat;
    public double lng;
}
