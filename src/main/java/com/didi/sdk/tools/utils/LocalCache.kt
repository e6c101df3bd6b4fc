/*
 * A single process-wide map with no removal. get returns null for an absent key and returns values
 * as Any, so the caller must cast them.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ConcurrentHashMap

/** Values kept in memory for the life of the process, by key. */
class LocalCache private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        // put replaces any earlier value stored under the same key.
        values[key] = value
    }

    companion object {
        private val INSTANCE = LocalCache()

        @JvmStatic
        fun getInstance(): LocalCache = INSTANCE
    }
}
