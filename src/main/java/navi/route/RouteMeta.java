/*
 * Public-field record of a route's city code, version, name and timestamp.
 */
package navi.route;

public class RouteMeta {
	public String cityCode;
	public String version;
	public String routeName;
	public long timestamp;
}
