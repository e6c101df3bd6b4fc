/*
 * Posts one task to the main-thread executor and one to the disk IO executor, and each records
 * whether isMainThread was true where it ran. The main task runs only once the main looper is
 * idled, while the disk task runs elsewhere and is awaited with a latch.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main-thread work runs on the main looper, disk work on a background thread. */
@RunWith(RobolectricTestRunner.class)
public class MainExecutorsTest {
    @Test
    public void runsOnTheRightThreads() throws Exception {
        AtomicBoolean onMain = new AtomicBoolean();
        MainExecutors.getMainThreadExecutor().execute(() -> onMain.set(MainExecutors.getInstance().isMainThread()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onMain.get());

        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean offMain = new AtomicBoolean();
        MainExecutors.getDiskIoExecutor().execute(() -> {
            offMain.set(!MainExecutors.getInstance().isMainThread());
            done.countDown();
        });
        // await returns false if five seconds pass without the countdown, which fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(offMain.get());
    }
}
