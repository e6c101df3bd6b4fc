/*
 * One shared instance whose warn writes the message to Logcat at warning level under the tag
 * "Diagnostic".
 */
package diagnostics;

import android.util.Log;

/**
 * Diagnostic messages of the location code.
 */
public final class DiagnosticLog {

    private static final DiagnosticLog INSTANCE = new DiagnosticLog();

    public static DiagnosticLog getInstance() {
        return INSTANCE;
    }

    public void warn(String msg) {
        Log.w("Diagnostic", msg);
    }
}
