package notification;

import android.app.Notification;

import java.util.List;

/**
 * Receives the result of a tracked post, with the notifications shown at that moment.
 */
public interface NotificationListener {

    /**
     * 通知监听者
     *
     * @param isSuccess       是否成功
     * @param builder         扩展的Notification
     * @param showingNotifies 当前正在展示的通知
     */
    void onNotificationEvent(boolean isSuccess, Notification.Builder builder,
                             List<String> showingNotifies);


}
