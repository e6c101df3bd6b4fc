/*
 * Analytics singleton. Every trackEvent variant and trackError end in track, which builds a fresh
 * map of the common params plus the event's own params. It then records the event locally and
 * forwards it to Omega. init only stores the OmegaConfig for getConfig.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Analytics facade. Each event is merged with the common params, kept in {@link #getEvents()}
 * and handed on to the analytics SDK.
 */
public class Tracker {
    public static final Tracker instance = new Tracker();

    /** One recorded event: name and its params (common params included). */
    public static class Event {
        public final String name;
        public final Map<String, Object> params;

        Event(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    /**
     * Process-wide params merged into every later event; putCommonParam with an existing key
     * replaces its value.
     */
    private final Map<String, Object> commonParams = new HashMap<>();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private OmegaConfig config;

    public static Tracker getInstance() {
        return instance;
    }

    public static Tracker instance() {
        return instance;
    }

    public static Tracker getTracker() {
        return instance;
    }

    public void init(OmegaConfig config) {
        this.config = config;
    }

    public OmegaConfig getConfig() {
        return config;
    }

    public void putCommonParam(String key, Object value) {
        commonParams.put(key, value);
    }

    public void trackEvent(String name) {
        track(name, null);
    }

    public void trackEvent(String name, Map<String, ?> params) {
        track(name, params);
    }

    public void trackEventWithParams(String name, Map<String, ?> params) {
        track(name, params);
    }

    public void track(String name, Map<String, ?> params) {
        // A new map per event, so later putCommonParam calls don't change recorded events. Event
        // params are added last and win: common {"city":"1"} with params {"city":"2"} records
        // "city"="2".
        Map<String, Object> all = new HashMap<>(commonParams);
        if (params != null) all.putAll(params);
        // The event is recorded before forwarding, so getEvents shows it even if Omega.trackEvent
        // throws.
        events.add(new Event(name, all));
        Omega.trackEvent(name, all);
    }

    public void trackError(String name, Throwable t) {
        Map<String, Object> params = new HashMap<>();
        // The throwable becomes its toString text: an IOException with message "timeout" gives
        // "java.io.IOException: timeout", and a null throwable gives "null".
        params.put("error", String.valueOf(t));
        track(name, params);
    }

    public List<Event> getEvents() {
        // Returns the live synchronized list, not a copy; iterate it inside
        // synchronized(getEvents()) while other threads may track.
        return events;
    }
}
