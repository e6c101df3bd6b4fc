package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Executor for tasks that can be optionally scheduled on the disk IO thread
 * and the main thread.
 */
// Not public API
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class TaskExecutor {

    /**
     * Executes the given task on a disk IO thread.
     *
     * @param runnable The task to run.
     */
    public abstract void executeOnDiskIO(@NonNull Runnable runnable);

    /**
     * Posts a task to a main thread.
     *
     * @param runnable The task to run.
     */
    public abstract void postToMainThread(@NonNull Runnable runnable);

    /**
     * Checks if current thread is the main thread.
     *
     * @return True if the current thread is the main thread.
     */
    public abstract boolean isMainThread();

    /**
     * Executes the given task.
     * <p>
     * Runs it directly on the main thread, otherwise posts it to the main thread.
     *
     * @param runnable The runnable to run.
     */
    public void executeOnMainThread(@NonNull Runnable runnable) {
        // On the main thread the task finishes before this returns; otherwise it runs later,
        // asynchronously.
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
