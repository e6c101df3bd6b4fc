/*
 * Holds the tag DefaultLogger uses when a call gives none.
 */
package com.didi.sdk.foundation.logger

internal const val DEFAULT_LOG_FILE: String = "default_main"
internal const val DEFAULT_LOG_TAG: String = "default"
