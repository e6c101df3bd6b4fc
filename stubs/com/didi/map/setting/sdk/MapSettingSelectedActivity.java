// Stands in for the map-setting SDK's selected-settings screen; Q1 starts it with its options.
package com.didi.map.setting.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class MapSettingSelectedActivity extends FragmentActivity {

    public static void Q1(FragmentActivity activity, boolean showNavi, String source, boolean showTitle, int settingType) {
        activity.startActivity(new Intent(activity, MapSettingSelectedActivity.class)
                .putExtra("show_navi", showNavi).putExtra("source", source)
                .putExtra("show_title", showTitle).putExtra("setting_type", settingType));
    }
}
