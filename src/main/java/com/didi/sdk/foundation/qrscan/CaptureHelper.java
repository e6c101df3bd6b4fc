/*
 * Holds one paused flag: pause sets it, resume clears it and isPaused reads it. A new helper
 * starts unpaused.
 */
package com.didi.sdk.foundation.qrscan;

/**
 * Scan state of a capture screen: decoding pauses while a result is handled and resumes after.
 */
public class CaptureHelper {

    private boolean paused;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
