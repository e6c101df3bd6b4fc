/*
 * Reads token, uuid and city_id from app services on every call, caching nothing.
 */
package com.kf.universal.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.LocService;
import com.didi.sdk.business.api.ReqEnv;

import java.util.HashMap;
import java.util.Map;

import device.DeviceInfo;

/** The signed-in driver's params that every pay request carries. */
public class PayBaseParamUtil {

    public static String getParam(Context context, String key) {
        if ("token".equals(key)) return ReqEnv.getInstance().getToken();
        if ("uuid".equals(key)) return DeviceInfo.getAppUniId(context);
        // Any other key, null included, falls through to this empty result.
        return "";
    }

    public static Map<String, Object> getExtraParams(Context context) {
        // A new map per call, so callers may add to it.
        Map<String, Object> extras = new HashMap<>();
        extras.put("city_id", LocService.getInstance().getCityId());
        return extras;
    }
}
