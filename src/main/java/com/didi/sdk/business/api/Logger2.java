/*
 * Singleton business log with several aliases for the same instance and for the same levels. Every
 * method passes straight to android.util.Log, using the "Driver" tag unless a tag is given.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The business log: writes through android.util.Log under one tag (or the caller's). */
public class Logger2 {
    private static final String TAG = "Driver";
    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public static Logger2 instance() {
        return INSTANCE;
    }

    public static Logger2 get() {
        return INSTANCE;
    }

    public static Logger2 getLogger() {
        return INSTANCE;
    }

    public static Logger2 logger() {
        return INSTANCE;
    }

    public void log(String msg) {
        // String.valueOf turns a null message into the text "null", so none of these methods hands
        // a null message to Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    /**
     * Overload resolution means error("a", "b") picks this (tag, msg) form, not error(msg), so a
     * two-string call logs "b" under the tag "a".
     */
    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /**
     * The single-letter methods map to the matching Log levels under the default tag; e(msg) and
     * e(msg, t) behave exactly as error(msg) and error(msg, t).
     */
    public void d(String msg, Throwable t) {
        Log.d(TAG, String.valueOf(msg), t);
    }

    public void i(String msg, Throwable t) {
        Log.i(TAG, String.valueOf(msg), t);
    }

    public void w(String msg, Throwable t) {
        Log.w(TAG, String.valueOf(msg), t);
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
