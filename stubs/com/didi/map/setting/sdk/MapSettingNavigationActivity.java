// Stands in for the map-setting SDK's navigation-settings screen; d3 starts it with its options.
package com.didi.map.setting.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class MapSettingNavigationActivity extends FragmentActivity {

    public static void d3(FragmentActivity activity, String source, boolean showTitle, int settingType, boolean fromNavi) {
        activity.startActivity(new Intent(activity, MapSettingNavigationActivity.class)
                .putExtra("source", source).putExtra("show_title", showTitle)
                .putExtra("setting_type", settingType).putExtra("from_navi", fromNavi));
    }
}
