/*
 * Plain mutable holder that pairs a tag id with its display name.
 */
package routeinfo;

/**
 * A tagged stretch of a route, such as a future-traffic tag.
 */
public class RouteSection {
    public int tagId;
    public String tagName;
}
