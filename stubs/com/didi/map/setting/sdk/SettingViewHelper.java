// Stands in for the map-setting SDK's view helper: which setting views a page of the
// given type has (the views of the record last stored for it), and what a settings record says about them.
package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.map.setting.sdk.business.data.MapSettingData;

import java.util.Collections;

public class SettingViewHelper {
    /** The preference under which the base keeps the page's views. */
    static final String VIEWS = "views";

    private final SharedPreferences prefs;
    private final int settingType;

    public SettingViewHelper(Context context, int settingType) {
        this.prefs = context.getSharedPreferences("map_setting_" + settingType, Context.MODE_PRIVATE);
        this.settingType = settingType;
    }

    /** Whether the page has the view: the record stored for it holds the view. */
    public boolean b(int viewId) {
        return prefs.getStringSet(VIEWS, Collections.emptySet()).contains(String.valueOf(viewId));
    }

    /** Whether the record checks the view. */
    public boolean c(int viewId, MapSettingData data) {
        return data != null && data.checkedViews.contains(viewId);
    }

    /** The record's selected index, 0 without a record. */
    public int eighteengqxjhhgn(MapSettingData data) {
        return data == null ? 0 : data.selectedIndex;
    }

    public int eighteenkgppnmp() {
        return settingType;
    }
}
