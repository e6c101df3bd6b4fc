/*
 * Runs disk work on two daemon threads named disk_io, and posts main-thread work through one
 * main-looper Handler made lazily.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The default TaskExecutor: disk IO on a small background pool, main-thread work on the main looper.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DefaultTaskExecutor extends TaskExecutor {

    /**
     * Daemon threads do not keep the process alive; with two threads fixed, extra tasks wait in
     * the pool's queue.
     */
    private final ExecutorService diskIO = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "disk_io");
        thread.setDaemon(true);
        return thread;
    });

    private volatile Handler mainHandler;

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        // Double-checked creation on a volatile field, so the Handler is built once even when
        // several threads post at the same time.
        if (mainHandler == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        // Compares threads, so this is true only on the main thread itself.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
