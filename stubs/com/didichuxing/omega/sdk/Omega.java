// Stand-in for com.didichuxing.omega.sdk.Omega (the vendor's analytics SDK): records each tracked event with its
// attributes in memory, in order, and writes it to the log; nothing is uploaded.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Omega {
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        if (attrs != null) event.putAllAttrs(attrs);
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        EVENTS.add(event);
        Log.i("Omega", event.getEventId() + " " + event.getAllAttrs());
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
