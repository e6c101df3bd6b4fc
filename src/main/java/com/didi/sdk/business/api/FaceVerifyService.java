/*
 * Answers every face verification with a failing Result, after logging the biz code and the
 * reason.
 */
package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs face verification. No face SDK is in this build, so a verification without a session
 * fails and one with a session fails as "not available": nobody passes unverified.
 */
public class FaceVerifyService {
    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }

    public void verify(FaceVerify.Params params, FaceVerify.Callback callback) {
        // A null or empty session gives "no face session"; any other session, such as "abc", gives
        // "face verification not available".
        String why = params.faceSession == null || params.faceSession.isEmpty() ? "no face session" : "face verification not available";
        Logger2.getInstance().warn("face verify " + params.bizCode + ": " + why);
        // Posting to the main looper means the callback runs on the main thread and never inside
        // verify itself, even when verify is called on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new FaceVerify.Result(false, why)));
    }
}
