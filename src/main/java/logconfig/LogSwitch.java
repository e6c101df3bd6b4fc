/*
 * A global on/off flag; volatile so that a change is seen by all threads.
 */
package logconfig;

/** Master switch of the tracker log; on unless turned off. */
public class LogSwitch {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
