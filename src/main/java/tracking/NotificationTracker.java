/*
 * Posts a notification through the system notification manager and reports the outcome to a
 * listener. It is shared as a single instance and takes the app context from a holder. Without
 * that context or a builder, nothing is posted and the listener hears failure with an empty list.
 */
package tracking;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import notification.NotificationBuilders;
import notification.NotificationListener;

/**
 * Posts a built notification under its tag and id and tells the listener whether it showed,
 * with the tags of the app's notifications showing at that moment.
 */
public class NotificationTracker {
    private static final NotificationTracker INSTANCE = new NotificationTracker();

    public static NotificationTracker getInstance() {
        return INSTANCE;
    }

    public void track(NotificationBuilders.ExtendedBuilder builder, NotificationListener listener) {
        boolean success = false;
        List<String> showing = new ArrayList<>();
        Context context = AppContextHolder.getAppContext();
        if (builder != null && context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                Notification notification = builder.build();
                // Extra flags are OR-ed onto the flags the builder set and never replace them.
                notification.flags |= builder.getExtraFlags();
                manager.notify(builder.getTag(), builder.getNotificationId(), notification);
                success = true;
            } catch (RuntimeException e) {
                // not shown: reported below
            }
            // Collected even when posting failed; a notification posted without a tag adds null.
            for (StatusBarNotification shown : manager.getActiveNotifications()) {
                showing.add(shown.getTag());
            }
        }
        // The listener is told in every case, including a null builder.
        if (listener != null) listener.onNotificationEvent(success, builder, showing);
    }
}
