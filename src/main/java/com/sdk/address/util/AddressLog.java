/*
 * Writes debug lines to Logcat, prefixing each tag with "Address-".
 */
package com.sdk.address.util;

import android.util.Log;

/**
 * Log lines of the address pages, under one tag prefix.
 */
public class AddressLog {
    public static void d(String tag, String msg) {
        Log.d("Address-" + tag, msg);
    }
}
