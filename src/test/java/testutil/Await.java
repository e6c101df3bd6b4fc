/*
 * Polls the condition, sleeping 10 ms and running the main looper's due tasks between checks. It
 * throws once 20 s have passed on System.nanoTime, which a wall-clock change can't move.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Waits for an event that another thread brings about: runs the main looper's due tasks until the condition holds; fails the test if it doesn't within 20 s. */
public final class Await {
    private Await() {
    }

    /**
     * A condition that is already true returns at once, without idling the looper.
     */
    public static void until(BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) throw new AssertionError("the awaited event didn't come within 20 s");
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(10)); // lets the other thread go on between checks
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
