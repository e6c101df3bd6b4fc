/*
 * Contract that turns a path string into a list of RouteNode.
 */
package navi.route;

import java.util.List;

public interface RouteParser {
	public List<RouteNode> parseRoutes(String path);
}
