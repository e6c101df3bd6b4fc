package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Voice playback types: priority of a clip and the listener told how its playback went. */
public interface VoiceApi {
    /** Higher plays first; 3 is the normal priority. */
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    interface Listener {
        void onStart(int taskId);

        void onComplete(int taskId);

        void onError(int taskId);
    }
}
