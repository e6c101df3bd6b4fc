/*
 * Each record starts as a fresh copy of the job's params and adds the indicator name and the
 * milliseconds since this session was created, then the extras. It is appended to records under a
 * lock and logged at info level.
 */
package app.track

import android.util.Log
import app.trackparams.TrackParams
import com.didi.crossplatform.track.model.EngineItem

/**
 * One tracked job: each indicator is timed from the session's start and recorded with the job's params and
 * the extras given; finish records the result as well.
 */
class TrackSession(val params: TrackParams) {
    private val startTime = System.currentTimeMillis()

    /** The records made so far, oldest first. */
    val records: MutableList<Map<String, Any?>> = ArrayList()

    fun indicate(indicator: EngineItem.CommonIndicator, extras: MutableMap<String, Any?>) {
        record(indicator, extras)
    }

    fun finish(indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String, errorCode: Int,
               extras: MutableMap<String, Any?>) {
        // Writes into the caller's map, so that map afterwards holds success, error_msg and
        // error_code.
        extras["success"] = success
        extras["error_msg"] = errorMsg
        extras["error_code"] = errorCode
        record(indicator, extras)
    }

    private fun record(indicator: EngineItem.CommonIndicator, extras: Map<String, Any?>) {
        val record = params.toMap().apply {
            put("indicator", indicator.name)
            put("cost", System.currentTimeMillis() - startTime)
            // Extras are put last, so an extra named cost or indicator replaces the computed
            // value.
            putAll(extras)
        }
        synchronized(records) { records.add(record) }
        Log.i("TrackSession", record.toString())
    }
}
