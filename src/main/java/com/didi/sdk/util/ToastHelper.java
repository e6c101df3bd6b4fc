/*
 * Both overloads end in at most one short toast on the application context. A null context, null
 * or empty text and resource id 0 each show nothing.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from a string or a string resource. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(Context context, CharSequence text) {
        if (context != null && text != null && text.length() > 0) {
            // The application context keeps the toast from referring to an Activity.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null && resId != 0) {
            showToast(context, context.getString(resId));
        }
    }
}
