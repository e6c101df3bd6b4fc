/*
 * Holds a static ILoginNetBiz and an independent enabled flag, defaulting to null and false;
 * setNetBiz leaves enabled unchanged.
 */
package com.didi.unifylogin.mock;

import com.didi.unifylogin.base.api.ILoginNetBiz;

public class LoginMock {

    public static ILoginNetBiz netBiz = null;

    public static boolean enabled = false;

    public static void setNetBiz(ILoginNetBiz netBiz) {
        LoginMock.netBiz = netBiz;
    }

    public static ILoginNetBiz getNetBiz() {
        return netBiz;
    }
}
