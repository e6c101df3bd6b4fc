package navi;

/**
 * One route of a route plan, as the navigation engine lists them.
 */
public class RouteItem {
}
