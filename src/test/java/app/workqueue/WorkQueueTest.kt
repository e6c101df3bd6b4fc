/*
 * Wraps Kotlin lambdas and a Runnable with toJob and toCall and runs them, and checks that
 * safeNumLargeThan0 replaces a negative value with the fallback. It also checks which stealing
 * mask a task gets from its context's taskMode.
 */
package app.workqueue

import com.didi.sdk.the_one_executors.safeNumLargeThan0
import com.didi.sdk.the_one_executors.toCall
import com.didi.sdk.the_one_executors.toJob
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs and calls run through their runners; a blocking task may only be stolen in blocking mode; negative sizes fall back. */
class WorkQueueTest {
    /**
     * Task passes an anonymous TaskContext whose taskMode is the constructor argument. run does
     * nothing, since only the mask is read.
     */
    private class Task(mode: Int) : WorkQueueTask(object : TaskContext {
        override fun taskMode() = mode
    }) {
        override fun run() {}
    }

    @Test
    fun runsJobsAndPicksStealingMode() {
        var ran = 0
        val job: () -> Unit = { ran++ }
        job.toJob().run()
        Runnable { ran++ }.toJob().run()
        assertEquals(2, ran)
        val call: () -> Int = { 7 }
        assertEquals(7, call.toCall().call())
        assertEquals(4L, (-1L).safeNumLargeThan0(4L))

        assertEquals(STEAL_BLOCKING_ONLY, Task(1).maskForStealingMode)
        assertEquals(STEAL_CPU_ONLY, Task(0).maskForStealingMode)
        assertEquals(BUFFER_CAPACITY - 1, MASK)
    }
}
