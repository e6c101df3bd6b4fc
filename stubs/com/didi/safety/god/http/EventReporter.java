// Stands in for the safety SDK's event reporter (com.didi.safety.god.http): writes each event's params to the
// log; nothing is sent.
package com.didi.safety.god.http;

import android.util.Log;
import java.util.Map;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(Map<String, Object> params) {
        Log.i("SafetyEventReporter", String.valueOf(params));
    }
}
