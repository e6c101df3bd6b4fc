/*
 * Owns one CaptureHelper for its whole lifetime, and getCaptureHelper always returns that same
 * instance, so every reader shares one paused flag.
 */
package com.didi.sdk.foundation.qrscan;

import android.app.Activity;

/**
 * The QR capture screen; its overlay reads the scan state through getCaptureHelper().
 */
public class CaptureExtendActivity extends Activity {

    private final CaptureHelper captureHelper = new CaptureHelper();

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }
}
