/*
 * Int values for PoiSelectParam.commonAddressControlType. The private constructor keeps the class
 * from being instantiated.
 */
package com.sdk.poibase.model;

/**
 * How the POI picker shows the home/company row.
 */
public final class CommonAddressControlType {
    public static final int SHOW_COMMON_ADDRESS_VIEW = 0;
    public static final int HIDE_COMMON_ADDRESS_VIEW = 1;

    private CommonAddressControlType() {
    }
}
