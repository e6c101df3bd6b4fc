/*
 * Callback surface for navigation, result delivery and user messages. The four navigate methods
 * differ only in whether they take a scene string, an extra Bundle, or both. Each takes an
 * optional ResultListener, which is told of success with an OrderMapService or of failure.
 */
package app.serving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.order.OrderMapService;

public interface ServingCallbacks {
    void navigateTo(@NonNull String destination, boolean animated, @Nullable ResultListener listener);

    void navigateWithSceneBundle(@NonNull String destination, @Nullable String scene, boolean animated, @Nullable Bundle extra, @Nullable ResultListener listener);

    void deliverResult(OrderMapService result, @Nullable Bundle extra);

    void handleResponse(OrderMapService response);

    void openPage(@NonNull String url);

    void showDialog(@NonNull String title, @Nullable String message);

    void showMessage(String message);

    void showToast(String message);

    void navigateWithBundle(@NonNull String destination, boolean animated, @Nullable Bundle extra, @Nullable ResultListener listener);

    void navigateWithScene(@NonNull String destination, @Nullable String scene, boolean animated, @Nullable ResultListener listener);

    interface ResultListener {
        void onSuccess(OrderMapService result);

        void onFailure();
    }

    /**
     * Key string constant. Interface fields are implicitly public static final.
     */
    String FORCE_GO_SERVING_KEY = "force_go_serving";
}
