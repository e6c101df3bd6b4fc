/*
 * Singleton that shows short toasts from any thread by posting them to a main-thread Handler. Both
 * overloads and show end in showToast(String).
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows short toasts on the main thread; empty texts are skipped. */
public class ToastService {
    public static final ToastService instance = new ToastService();

    /**
     * Bound to the main looper at construction, so each post lands on the UI thread whichever
     * thread calls.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ToastService getInstance() {
        return instance;
    }

    public static ToastService instance() {
        return instance;
    }

    public void showToast(String text) {
        Context ctx = BusinessApi.getInstance().getAppContext();
        // Skips silently before an app context exists, as well as for null or empty text.
        if (ctx == null || TextUtils.isEmpty(text)) return;
        main.post(() -> Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show());
    }

    public void showToast(int resId) {
        Context ctx = BusinessApi.getInstance().getAppContext();
        // The resource id is resolved with the app context first, then the text goes through the
        // same empty check.
        if (ctx != null) showToast(ctx.getString(resId));
    }

    public void show(String text) {
        showToast(text);
    }
}
