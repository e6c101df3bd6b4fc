/*
 * Closes a nullable Closeable, ignoring any close failure, and returns the receiver for chaining.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly() : Closeable? {
    return this?.apply {
        runCatching {
            close()
        }
    }
}
