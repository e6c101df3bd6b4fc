/*
 * Hands a builder and a listener to NotificationTracker.track. postNotification queues the work on
 * one background worker, while notifyImmediately runs it on the calling thread. A single instance
 * is reached through getInstance. Its builder field is shared, so setBuilder must come before a
 * post, since both paths read the builder current at call time. Queued posts run one at a time, in
 * the order they were submitted.
 */
package notification;

import tracking.NotificationTracker;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NotificationDispatcher {

    /**
     * Shared, mutable state: each post takes the builder set when it is made.
     */
    public NotificationBuilders.ExtendedBuilder builder;

    /**
     * Created on the first post and reused for every later one.
     */
    public Executor executor;

    public static class InstanceHolder {

        /**
         * The holder class, and with it the instance, is initialised on the first getInstance
         * call. The JVM runs that initialisation only once.
         */
        public static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

        public static NotificationDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static NotificationDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public NotificationDispatcher setBuilder(NotificationBuilders.ExtendedBuilder builder) {
        this.builder = builder;
        return this;
    }

    public void postNotification(final NotificationListener listener) {
        if (executor == null) {
            // One worker and at most 16 waiting posts; beyond that, a post is refused and its
            // listener told it failed.
            executor = new ThreadPoolExecutor(1, 1,
                    0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(16), new ThreadPoolExecutor.AbortPolicy());
        }
        final NotificationBuilders.ExtendedBuilder posted = builder;
        try {
            // One task runs while 16 wait, so a 18th post made while all of them are busy is
            // refused.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    NotificationTracker.getInstance().track(posted, listener);
                }
            });
        } catch (RejectedExecutionException e) {
            // A refused post reports false with an empty list. If the listener is null, nobody is
            // told.
            if (listener != null) listener.onNotificationEvent(false, posted, new ArrayList<String>());
        }

    }

    /**
     * Runs on the caller's thread, skipping the queue and its limit.
     */
    public void notifyImmediately(NotificationListener listener) {
        NotificationTracker.getInstance().track(builder, listener);
    }
}
