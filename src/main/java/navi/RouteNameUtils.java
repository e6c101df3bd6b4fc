/*
 * Replaces generic route labels with fixed Chinese names depending on whether the route is current
 * and on its type.
 */
package navi;

public class RouteNameUtils {
    public static final String CURRENT_ROUTE_NAME = "当前路线";
    public static final String ROUTE_NAME_1 = "路线一";
    public static final String ROUTE_NAME_2 = "路线二";
    public static final String ROUTE_NAME_3 = "路线三";
    public static final String ALTERNATE_MARK = "备选";

    /**
     * A generic name becomes "当前路线" when current, or "路线二" when type is below 3. For example,
     * isCurrent false, type 1 and "路线三" give "路线二", while type 5 keeps "路线三".
     */
    public static String normalizeName(boolean isCurrent, int type, String name){
        if (isRouteName(name)){
            if (isCurrent){
                name = CURRENT_ROUTE_NAME;
            } else if (type < 3){
                name = ROUTE_NAME_2;
            }
        }

        return name;
    }

    public static boolean isRouteName(String name){
        // A null name that fails the three equals checks reaches contains and throws
        // NullPointerException, so callers must pass non-null names.
        return ROUTE_NAME_1.equals(name) || ROUTE_NAME_2.equals(name) || ROUTE_NAME_3.equals(name)
                || name.contains(ALTERNATE_MARK);
    }
}
