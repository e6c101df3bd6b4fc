package app.workqueue

internal const val BUFFER_CAPACITY_BASE = 7
internal const val BUFFER_CAPACITY = 128

/**
 * 128 is 2 to the 7th, so index & MASK wraps any index into 0..127.
 */
internal const val MASK = (BUFFER_CAPACITY - 1)

internal const val TASK_STOLEN: Long = -1L
internal const val NOTHING_TO_STEAL: Long = -2L

internal typealias StealingMode = Int

/**
 * Both bits of the two modes below, 2 | 1.
 */
internal const val STEAL_ANY: StealingMode = 3
internal const val STEAL_CPU_ONLY: StealingMode = 2
internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

// Tasks whose mode is 1 may only be stolen in blocking mode, all others in CPU mode
internal val WorkQueueTask.maskForStealingMode: Int
    get() = if (taskContext.taskMode() != 1) STEAL_CPU_ONLY else STEAL_BLOCKING_ONLY
