/*
 * Thin static wrappers that forward analytics events to Omega.trackEvent; trackSingleParam builds
 * the one-entry map so callers don't have to.
 */
package app.stats;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker 打点统一工具类
 **/
public final class OmegaTracker {

    /**
     * 打点默认平台标识
     */
    public static final String PLATFORM = "android";

    public static void trackEvent(String key, Map<String, Object> value) {
        Omega.trackEvent(key, value);
    }

    public static void trackSingleParam(String key, String paramName, String param) {
        // A new map is built for each call, so nothing is shared between events; HashMap also
        // accepts a null paramName as a key.
        Map<String, Object> params = new HashMap<>();
        params.put(paramName, param);
        trackEvent(key, params);
    }
}
