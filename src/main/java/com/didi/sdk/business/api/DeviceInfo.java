/*
 * Reports the device id, read again from the platform's ANDROID_ID setting on each call.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.provider.Settings;

/** This device as the business API reports it. */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** The device fingerprint: the platform's ANDROID_ID, empty before the app starts. */
    public String getDdfp() {
        Context ctx = BusinessApi.getInstance().getAppContext();
        String id = ctx == null ? null : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Context and a null setting both give "", so callers never get null.
        return id == null ? "" : id;
    }
}
