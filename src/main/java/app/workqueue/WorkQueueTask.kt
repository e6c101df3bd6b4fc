package app.workqueue

/**
 * A queued task and its context; mode 1 marks a task that may block. Declared here so
 * WorkQueueKt's receiver names this package's task rather than a default-imported kotlin.io class.
 */
internal abstract class eighteenwsifyqbo_2(@JvmField val b: TaskContext) : Runnable

internal interface TaskContext {
    fun eighteensvgespfrm(): Int
}
