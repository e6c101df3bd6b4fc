// Stands in for the navigation SDK's switches (com.didi.hawiinav.common.utils.NavConfig).
package com.didi.hawiinav.common.utils;

public final class NavConfig {

    /** When set, a collected route keeps its native route instead of destroying it. */
    public static boolean keepRouteOnFinalize = false;

    private NavConfig() {
    }
}
