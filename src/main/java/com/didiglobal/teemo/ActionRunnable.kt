/*
 * Wraps a Kotlin lambda as a Runnable whose run invokes it directly.
 */
package com.didiglobal.teemo

class ActionRunnable constructor(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
