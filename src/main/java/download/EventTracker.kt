/*
 * Builds a log line from ordered key-value fields and prints it at a clamped priority each time
 * send is called.
 */
package download

import android.util.Log

/**
 * Log events of the package download: fields are gathered with add and written by send, at the event's level
 * (android.util.Log priorities, 2 = verbose ... 6 = error).
 */
object EventTracker {
    class LogEvent(private val level: Int) {
        private val fields = LinkedHashMap<String, String>()

        fun add(key: String, value: String): LogEvent {
            fields[key] = value
            return this
        }

        fun send() {
            // Levels outside 2..7 are clamped, so 0 prints as verbose and 9 as assert. Fields
            // print in insertion order, and a repeated key keeps its first place.
            Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), DownloadLog.TAG, fields.toString())
        }
    }
}
