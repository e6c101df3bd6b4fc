/*
 * Holds either a Unit lambda or a Runnable and runs whichever was given when run is invoked; each
 * constructor fills one field and nulls the other.
 */
package app.executor

import app.logging2.Logger2 as Logger

class TaskRunner {
    private val task:  Runnable?
    private val job: (() -> Unit)?

    internal fun run() {
        if (task == null && job != null) {
            job?.invoke()
        } else if (task != null && job == null) {
            task?.run()
        } else {
            Logger.log("you must set job or task.")
        }
    }

    constructor(job: () -> Unit) {
        this@TaskRunner.job = job
        task = null
    }

    constructor(job: Runnable) {
        this@TaskRunner.task = job
        this@TaskRunner.job = null
    }
}
