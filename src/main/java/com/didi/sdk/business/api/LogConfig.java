/*
 * Immutable holder of the Context the business log is set up with; the field and getContext return
 * the same object.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Settings of the business log. */
public class LogConfig {
    public final Context context;

    public LogConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
