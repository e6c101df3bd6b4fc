/*
 * Sends analytics events through Omega, adding order fields from the current pay params in
 * OrderStore when they exist; trackEvent and track both end in trackWithParams.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    /**
     * Writes into the caller's map when one is given, and passes null to Omega when both params
     * and the pay params are null.
     */
    public static void trackWithParams(String eventId, @Nullable Map<String, Object> params) {
        UniversalPayParams payParams = OrderStore.instance.getPayParams();
        if (payParams != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("business_id", payParams.bid);
            params.put("order_id", payParams.oid);
            params.put("order_status", payParams.orderStatus);
            params.put("carlevel", payParams.carLevel);
            // Example: a prepay order whose payParams.source is 3 is tracked with source 1.
            if (payParams.isPrepay) {
                params.put("source", 1);
            } else {
                params.put("source", payParams.source);
            }
        }
        Omega.trackEvent(eventId, params);
    }

    /** Tracks a copy of the given params, so read-only maps may be passed. */
    public static void trackEvent(String eventId, @Nullable Map<String, ?> params) {
        trackWithParams(eventId, params == null ? null : new HashMap<String, Object>(params));
    }

    public static void track(String eventId) {
        trackWithParams(eventId, null);
    }
}
