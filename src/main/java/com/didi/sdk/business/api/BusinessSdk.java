/*
 * Keeps one BusinessConfig for the whole process, made when the class loads.
 */
package com.didi.sdk.business.api;

/** Entry of the business SDK: holds its config. */
public class BusinessSdk {
    private static final BusinessConfig CONFIG = new BusinessConfig();

    public static BusinessConfig getConfig() {
        return CONFIG;
    }
}
