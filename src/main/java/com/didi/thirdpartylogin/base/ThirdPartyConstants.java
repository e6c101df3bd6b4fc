/*
 * String identifiers for the one-key login providers, kept as public constants for callers to pass
 * around.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {
    @SuppressWarnings("unused")
    public static final String CL_PROVIDER = "oneKeyCL";
    @SuppressWarnings("unused")
    public static final String MOB_PROVIDER = "oneKeyMob";
    /**
     * 阿里登录
     */
    @SuppressWarnings("unused")
    public static final String ALI_PROVIDER = "oneKeyAli";

}
