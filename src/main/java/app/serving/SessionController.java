/*
 * Controls a session that is signalled ready and reports whether it is running. It notifies one
 * nullable SessionCallback of failure with a message, of success, or of cancellation.
 */
package app.serving;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SessionController {
    void onReady();

    void setCallback(@Nullable SessionCallback callback);

    boolean isRunning();

    public interface SessionCallback {
        void onFailure(@NonNull String msg);

        void onSuccess();

        void onCancel();
    }
}
