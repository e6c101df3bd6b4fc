// Stands in for the map-setting SDK's (obfuscated) log.
package com.didi.map.setting.sdk;

import android.util.Log;

public final class eighteenyclvlgdg_2 {

    private eighteenyclvlgdg_2() {
    }

    public static void eighteenzyccwung(String tag, String msg) {
        Log.i(tag, msg);
    }
}
