/*
 * Mutable job description; toMap returns a new insertion-ordered map with snake_case keys, so each
 * caller may add to it without changing the params.
 */
package app.trackparams

/**
 * What a tracked job reports about itself: its source and SDK version, and the module, version and resource it works on.
 */
class TrackParams {
    var source: String? = null
    var sdkVersion: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null
    var resource: String? = null

    fun toMap(): MutableMap<String, Any?> = linkedMapOf(
        "source" to source, "sdk_version" to sdkVersion, "module_name" to moduleName,
        "module_version" to moduleVersion, "resource" to resource
    )
}
