// Stands in for the map-setting SDK's (obfuscated) view helper: which setting views a page of the
// given type shows, and what a settings record says about them.
package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.data.MapSettingData;

public class eighteenhnckb_2 {

    /** Views 1-4 belong to every page; page type 1 (selected settings) also has views 5-8. */
    private final int settingType;

    public eighteenhnckb_2(Context context, int settingType) {
        this.settingType = settingType;
    }

    /** Whether the page has the view. */
    public boolean b(int viewId) {
        return viewId >= 1 && viewId <= (settingType == 1 ? 8 : 4);
    }

    /** Whether the page has the view and the record checks it. */
    public boolean c(int viewId, MapSettingData data) {
        return b(viewId) && data != null && data.checkedViews.contains(viewId);
    }

    /** The record's selected index, 0 without a record. */
    public int eighteengqxjhhgn(MapSettingData data) {
        return data == null ? 0 : data.selectedIndex;
    }

    public int eighteenkgppnmp() {
        return settingType;
    }
}
