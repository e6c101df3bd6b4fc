/*
 * String event codes and one static helper that reports an event id. Each report sends a
 * single-entry map that holds the id under the key "eventid".
 */
package app.util3;

import com.didi.safety.god.http.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件码上报工具
 */
public class ErrorCodes {

    /**
     * Each code is a six-digit decimal string starting with 101, meant to be passed as the eventId
     * argument of reportEvent.
     */
    public static final String CODE_101032 = "101032";
    public static final String CODE_101033 = "101033";
    public static final String CODE_101022 = "101022";
    public static final String CODE_101036 = "101036";
    public static final String CODE_101042 = "101042";
    public static final String CODE_101020 = "101020";
    public static final String CODE_101051 = "101051";
    public static final String CODE_101012 = "101012";
    public static final String CODE_101002 = "101002";
    public static final String CODE_101034 = "101034";
    public static final String CODE_101013 = "101013";
    public static final String CODE_101037 = "101037";
    public static final String CODE_101030 = "101030";
    public static final String CODE_101040 = "101040";
    public static final String CODE_101021 = "101021";
    public static final String CODE_101010 = "101010";
    public static final String CODE_101023 = "101023";
    public static final String CODE_101024 = "101024";
    public static final String CODE_101041 = "101041";
    public static final String CODE_101001 = "101001";

    public static void reportEvent(String eventId) {
        // A new map on every call, so reports share no state; a null eventId is stored as is,
        // because HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", eventId);
        EventReporter.report(params);
    }
}
