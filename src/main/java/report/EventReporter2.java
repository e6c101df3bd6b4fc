/*
 * Logs technical events under the name tech_event through one shared handle, taking either a map
 * or a list of pairs.
 */
package report;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.didi.sdk.logging.LoggerFactory;

import kotlin.Pair;
import tracklog.TrackLogHandle;

/** Sends the app's technical events (name/value pairs) to the event log. */
public class EventReporter2 {
    public static final EventReporter2 reporter = new EventReporter2();

    private final TrackLogHandle log = LoggerFactory.getLogger("EventReporter", "event");

    public static void report(List<? extends Pair<String, ?>> pairs) {
        // Insertion order is kept, and a repeated key keeps its first position with the last
        // value, so [(a,1),(b,2),(a,3)] sends {a=3, b=2}.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Pair<String, ?> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        reporter.report(map);
    }

    public void report(Map<String, ?> params) {
        log.infoEvent("tech_event", params);
    }
}
