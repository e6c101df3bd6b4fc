/*
 * Immutable description of one map-setting store: the context, a settingType number and the
 * syncToNavi flag, plus Entry, a mutable key and value holder.
 */
package app.setting;

import android.content.Context;

/**
 * Which map-setting page a store serves, and whether its values are shared with the navigation SDK.
 */
public class SettingConfig {

    public final Context context;
    public final int settingType;
    public final boolean syncToNavi;

    public SettingConfig(Context context, int settingType, boolean syncToNavi) {
        this.context = context;
        this.settingType = settingType;
        this.syncToNavi = syncToNavi;
    }

    /**
     * One setting item: its key and value.
     */
    public static class Entry {
        /**
         * Public mutable fields that callers set directly.
         */
        public String key;
        public String value;
    }
}
