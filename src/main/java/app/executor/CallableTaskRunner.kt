/*
 * Wraps either a lambda or a Callable yielding T and runs whichever was given when call is
 * invoked; each constructor sets one field and nulls the other.
 */
package app.executor

import java.util.concurrent.Callable
import app.logging2.Logger2 as Logger

class CallableTaskRunner<T> {
    private val callable: Callable<T>?
    private val job: (() -> T)?

    internal fun call(): T? {
        if (callable == null && job != null) {
            return job?.invoke()
        } else if (callable != null && job == null) {
            return callable?.call()
        } else {
            Logger.log("you must set job or task on Call.")
        }
        // Reached only through the else branch, so call then returns null in place of a result.
        return null
    }

    constructor(job: () -> T) {
        this@CallableTaskRunner.job = job
        callable = null
    }

    constructor(job: Callable<T>) {
        this@CallableTaskRunner.callable = job
        this@CallableTaskRunner.job = null
    }
}
