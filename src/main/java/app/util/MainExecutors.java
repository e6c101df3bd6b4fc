/*
 * Provides one process-wide TaskExecutor whose calls all forward to a replaceable delegate, plus
 * two static Executor adapters for main-thread and disk-IO work. The adapters look up the
 * singleton on each execute, so a delegate swapped in through setDelegate handles every task
 * submitted after the swap.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MainExecutors extends TaskExecutor {

    /**
     * Volatile so the unlocked fast-path read in getInstance sees a fully constructed object.
     */
    public static volatile MainExecutors instance;

    @NonNull
    public static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    @NonNull
    public static final Executor diskExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    @NonNull
    public TaskExecutor defaultExecutor = new DefaultTaskExecutor();

    @NonNull
    public TaskExecutor delegate = defaultExecutor;

    @NonNull
    public static MainExecutors getInstance() {
        // Double-checked locking takes the lock only until the first instance exists.
        if (instance != null) {
            return instance;
        }
        synchronized (MainExecutors.class) {
            if (instance == null) {
                instance = new MainExecutors();
            }
        }
        return instance;
    }

    @NonNull
    public static Executor getDiskIoExecutor() {
        return diskExecutor;
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        return mainExecutor;
    }

    /**
     * Sets a task executor to receive task events.
     * <p>
     * Proxies all calls to this {@link TaskExecutor}.
     *
     * @param taskExecutor The task executor to handle task events, set <code>null</code> if you want to reset to default task executor.
     */
    public void setDelegate(@Nullable TaskExecutor taskExecutor) {
        delegate = taskExecutor == null ? defaultExecutor : taskExecutor;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        // Also delegated, so the inherited executeOnMainThread runs a task inline or posts it
        // according to the delegate's answer.
        return delegate.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }
}
