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

    /** Adds the network type the SDK stamps on events; this machine reports none. */
    public void putNetType() {
        attrs.put("net_type", "UNKNOWN");
    }
}
