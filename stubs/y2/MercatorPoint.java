// Stands in for the navigation SDK's (obfuscated) Mercator point: latitude holds y, longitude x,
// in Web-Mercator meters.
package y2;

public class MercatorPoint {
    public double latitude;
    public double longitude;
}
