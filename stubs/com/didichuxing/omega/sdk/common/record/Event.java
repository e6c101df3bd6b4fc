// Stand-in for com.didichuxing.omega.sdk.common.record.Event (the vendor's analytics SDK): an event id and its attributes.
package com.didichuxing.omega.sdk.common.record;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, ?> values) {
        if (values != null) attrs.putAll(values);
    }

    /** Adds the type of the active network ("NONE" when offline), as the SDK stamps on events. */
    public void putNetType() {
        String type = "NONE";
        try {
            android.content.Context app = (android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            android.net.ConnectivityManager cm = app == null ? null : (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) type = info.getTypeName();
        } catch (ReflectiveOperationException | SecurityException ignored) {
        }
        attrs.put("net_type", type);
    }
}
