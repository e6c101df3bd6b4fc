/*
 * Wraps lambdas, Callables and Runnables into TaskRunner or CallableTaskRunner, replaces negative
 * Long or Int values with a default, and holds shared constants.
 */
package com.didi.sdk.the_one_executors

import app.executor.CallableTaskRunner
import app.executor.TaskRunner
import java.util.concurrent.Callable

fun (() -> Unit).toJob() = TaskRunner(this)
fun <T> (() -> T).toCall() = CallableTaskRunner(this)

/**
 * Only negative values are replaced, so zero passes through: -5L gives the default, while 0L stays
 * 0L.
 */
fun Long.safeNumLargeThan0(default: Long) = this.replaceIfMatchLong({ it < 0 }, default)
fun Long.replaceIfMatchLong(pre: (n: Long) -> Boolean, default: Long): Long {
    return if (pre.invoke(this)) default else this
}


fun <T> Callable<T>.toCall() = CallableTaskRunner(this)
fun Runnable.toJob() = TaskRunner(this)

/**
 * This follows the same rule as the Long version: -1 becomes the default and 0 is kept.
 */
fun Int.safeNumLargeThan0(default: Int) = this.replaceIfMatchInt({ it < 0 }, default)
fun Int.replaceIfMatchInt(pre: (n: Int) -> Boolean, default: Int): Int {
    return if (pre.invoke(this)) default else this
}

const val TYPE_BACKUP = 3
const val TYPE_CPU = 1
const val TYPE_IO = 2
const val TAG = "TheOneExecutors"

const val TRACE_SESSION_START = 2
const val TRACE_SESSION_END = 3
const val TRACE_SESSION_ADD = 1
