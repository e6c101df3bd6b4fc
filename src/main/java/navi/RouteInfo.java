/*
 * Plain holder for a list of route items, their route data, a description, the selected index and
 * a package name.
 */
package navi;

import java.util.ArrayList;

public class RouteInfo {

    public static final int NO_OFFSET = -1;
    public static final int FIRST_INDEX = 0;

    /**
     * Stays null until assigned, so readers must check it first.
     */
    public ArrayList<RouteItem> routes = null;
    public com.didi.navi.outer.json.RouteData downloader;
    public String description = "";
    public int routeIndex = 0;
    public String packageName;
}
