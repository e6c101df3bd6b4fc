/*
 * Reports the network status as one analytics event under EVENT_NETWORK: the online flag as 1 or
 * 0, plus the business name and state.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * The location SDK's analytics events.
 */
public final class OmegaUtils {

    public static final String EVENT_NETWORK = "locsdk_network_status";

    private OmegaUtils() {
    }

    public static void reportNetwork(boolean online, String bizName, String bizState, Context context) {
        // A fresh map per call; a null bizName or bizState goes in as a null value.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("online", online ? 1 : 0);
        attrs.put("biz_name", bizName);
        attrs.put("biz_state", bizState);
        Omega.trackEvent(EVENT_NETWORK, attrs);
    }
}
