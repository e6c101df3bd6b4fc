// Stands in for the navigation SDK's remote config (com.didi.hawiinav.common.utils.NaviConfigUtils):
// the values come from Apollo toggles, the caller's default when a toggle or parameter is absent.
package com.didi.hawiinav.common.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;

public final class NaviConfigUtils {

    public static final String TOGGLE_FLP = "hawaii_flp_enable";
    public static final String TOGGLE_BRIEF_VOICE = "hawaii_brief_voice";

    private NaviConfigUtils() {
    }

    public static boolean isFlpEnabled() {
        return Apollo.getToggle(TOGGLE_FLP).allow();
    }

    public static String getBriefVoiceUrl(String defaultValue) {
        return briefVoice().getParam("url", defaultValue);
    }

    public static String getBriefVoiceFileName(String defaultValue) {
        return briefVoice().getParam("file_name", defaultValue);
    }

    public static String getBriefVoiceMd5(String defaultValue) {
        return briefVoice().getParam("md5", defaultValue);
    }

    private static IExperiment briefVoice() {
        return Apollo.getToggle(TOGGLE_BRIEF_VOICE).getExperiment();
    }
}
