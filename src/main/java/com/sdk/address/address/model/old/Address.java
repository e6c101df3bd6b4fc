/*
 * Serializable record of one place in the older address model: city, display name, address text,
 * coordinates, and the search id and source tag it came with, all in public fields.
 */
package com.sdk.address.address.model.old;

import java.io.Serializable;

/**
 * 地址（旧版）
 */
public class Address implements Serializable {
    public int cityId;
    public String cityName;
    public String displayName;
    public String address;
    public double latitude;
    public double longitude;
    public String uid;
    public String searchId;
    public String srcTag;

    public String getDisplayName() {
        return displayName;
    }

    public String getAddress() {
        return address;
    }
}
