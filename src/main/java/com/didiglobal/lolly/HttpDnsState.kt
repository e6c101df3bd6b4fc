/*
 * Holds HTTP DNS module state; initTime is taken when HttpDnsManager is first accessed, not at
 * process start.
 */
package com.didiglobal.lolly

/** State of the HTTP DNS module: when it started and whether its task thread has failed. */
object HttpDnsManager {
    private val initTime = System.currentTimeMillis()

    @Volatile
    var threadError = false
        private set

    @JvmStatic
    fun markThreadError(error: Boolean) {
        threadError = error
    }

    @JvmStatic
    fun initTimeMillis(): Long = initTime
}
