package draritix;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloToggles {

    public static final String logSwitchKey = "map_log_enable_switcher_2";

    /**
     * 上车后session前置 开关
     */
    public static boolean isPickUpSessionFront() {
        return Apollo.getToggle("pick_up_session_front")
                .allow();
    }

    /**
     * DB未加密开关
     */
    public static boolean isDatabaseUnencrypted(String did){
        // Returns true only when the toggle is on, getExperiment() is non-null and the rule
        // picked by the int "plan" matches. 0 matches did against "uid", 1 matches the device
        // model against "model_type", and 2 requires both. Any other value gives false.
        IToggle toggle = Apollo.getToggle("map_poi_database_no_encrypt");
        if (toggle.allow() && toggle.getExperiment() != null) {
            String uid = toggle.getExperiment().getString("uid", "");
            String plan = toggle.getExperiment().getString("model_type", "");
            int type = toggle.getExperiment().getParam("plan", 0);
            switch (type) {
                case 0:
                    // contains is a substring test, so a did that is part of a longer listed id
                    // also matches.
                    if (!TextUtils.isEmpty(did) && uid.contains(did)) {
                        return true;
                    }
                    break;
                case 1: {
                    String modelType = device.DeviceInfo.getModel();
                    if (!TextUtils.isEmpty(modelType) && plan.contains(modelType)) {
                        return true;
                    }
                    break;
                }
                case 2: {
                    String modelType = device.DeviceInfo.getModel();
                    if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(modelType) && uid.contains(did) && plan.contains(modelType)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    public static boolean isMapLogEnabled() {
        try {
            return Apollo.getToggle(logSwitchKey).allow();
        } catch (IncompatibleClassChangeError e) {
            return false;
        }
    }
}
