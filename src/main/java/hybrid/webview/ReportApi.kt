/*
 * Sends one analytics event per H5 load or preload, carrying the caller's params plus the state,
 * host and path.
 */
package hybrid.webview

import com.didichuxing.omega.sdk.Omega

/**
 * Reports H5 loads to the analytics SDK.
 */
object ReportApi {
    private const val EVENT_H5_COMMON_PARAMS = "hhdriver_h5_common_params"

    /** [state] 0 for a preload, 1 for a load; the URL's host, path and query parameters go along. */
    @JvmStatic
    fun report(state: Int, host: String?, path: String?, params: Map<String, String>) {
        // The params are copied so the caller's map stays unchanged. A param named host, path or
        // h5_state is overwritten by the argument.
        val attrs = HashMap<String, Any?>(params)
        attrs["h5_state"] = state
        attrs["host"] = host
        attrs["path"] = path
        Omega.trackEvent(EVENT_H5_COMMON_PARAMS, attrs)
    }
}
