// Stand-in for the push SDK's message centre (com.didi.sdk.messagecenter, a vendor SDK not available here):
// only init, which the app's PushServiceModule calls; it keeps the application context.
package com.didi.sdk.messagecenter;

import android.content.Context;

public final class MessageCenter {
    private static Context appContext;

    private MessageCenter() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
