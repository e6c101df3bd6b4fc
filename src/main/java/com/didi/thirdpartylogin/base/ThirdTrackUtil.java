/*
 * Builds one tracking report from a name, an optional category and a parameter map. addParam calls
 * can be chained to fill the map, and send then passes everything to
 * ThirdPartyLoginManager.reportTrack.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {

    public String trackName;
    public String category;
    public Map<String, Object> params;

    public ThirdTrackUtil(String trackName, String category) {
        this.trackName = trackName;
        this.category = category;
        this.params = new HashMap<>();
    }

    /**
     * With this constructor the category stays null and is passed on as null.
     */
    public ThirdTrackUtil(String trackName) {
        this.trackName = trackName;
        this.params = new HashMap<>();
    }


    @SuppressWarnings("unused")
    public void send(AbsThirdPartyLoginBase base) {
        // The map itself is handed over and read later on a background thread, so it should not be
        // changed after send.
        ThirdPartyLoginManager.reportTrack(base, trackName, category, params);
    }

    @SuppressWarnings("unused")
    public ThirdTrackUtil addParam(String key, Object value) {
        // Empty keys and null values are dropped without notice, and a repeated key overwrites the
        // earlier value.
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
        return this;
    }
}
