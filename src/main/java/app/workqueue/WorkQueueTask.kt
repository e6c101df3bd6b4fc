/*
 * Runnable base carrying a TaskContext, exposed to Java as a plain field through JvmField.
 */
package app.workqueue

/**
 * A queued task and its context; mode 1 marks a task that may block.
 */
internal abstract class WorkQueueTask(@JvmField val taskContext: TaskContext) : Runnable

internal interface TaskContext {
    fun taskMode(): Int
}
