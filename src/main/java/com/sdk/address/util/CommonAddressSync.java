/*
 * Static state shared by the address page code: the application context and params of the last
 * attached page, the uid read through them, and a hook into CommonAddressService's cache.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.poibase.AddressParam;

import common.CommonAddressService;

/**
 * Keeps the open address page's params, and brings the local copy of the home/company backup
 * switch in line once the server has accepted a change.
 */
public class CommonAddressSync {
    private static Context appContext;
    private static AddressParam<?, ?> addressParam;

    public static void attach(Context context, AddressParam<?, ?> param) {
        appContext = context;
        addressParam = param;
    }

    public static AddressParam<?, ?> getAddressParam() {
        return addressParam;
    }

    public static String getUid() {
        // Null when no page is attached or it has no user callback. Otherwise it is the callback's
        // answer, which may be null too.
        return addressParam == null || addressParam.getUserInfoCallback == null
                ? null : addressParam.getUserInfoCallback.getUid();
    }

    public static void syncHomeAndCompany(AddressParam<?, ?> param, String uid, int switchOn) {
        // Does nothing before any attach or with a null uid.
        if (appContext != null && uid != null) {
            CommonAddressService.getInstance(appContext).setHomeCompanySwitch(uid, switchOn);
        }
    }
}
