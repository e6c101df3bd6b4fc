package routeinfo;

/**
 * Traffic of a route as the route engine hands it over.
 */
public class TrafficInfo {
}
