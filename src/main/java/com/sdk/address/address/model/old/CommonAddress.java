/*
 * Holds one saved common address whose public fields Gson fills from the JSON keys named in each
 * annotation, and which is Serializable so it can be stored or passed whole. An instance is built
 * empty for deserialization or copied from an Address, and getAvailableAddress then picks the
 * first non-empty text to show.
 */
package com.sdk.address.address.model.old;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 常用默认地址
 */
public class CommonAddress  implements Serializable {

    /** 城市 */
    @SerializedName("area")
    public int cityId = 0;
    /** 城市 */
    @SerializedName("cityname")
    public String cityName;
    /** POI名称 */
    @SerializedName("name")
    public String name;
    /** POI名称 */
    @SerializedName("to_name")
    public String displayName;
    /** 详细地址, 区－地址 */
    @SerializedName("to_address")
    public String address;
    /** 地址 */
    @SerializedName("addr")
    public String addressDetail;
    /** 纬度 */
    @SerializedName("lat")
    public double latitude;
    /** 经度 */
    @SerializedName("lng")
    public double longitude;
    /** 地图的uid */
    @SerializedName("uid")
    public String uid;
    /** 地图搜索ID */
    @SerializedName("searchid")
    public String searchId;
    /** tag */
    @SerializedName("srctag")
    public String srcTag;

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Tries address, then addressDetail, then displayName. TextUtils.isEmpty treats null and ""
     * alike, so with address "" and addressDetail "B" it returns "B". If both are empty it returns
     * displayName even when that is null.
     */
    public String getAvailableAddress() {
        if(!TextUtils.isEmpty(address))
            return address;
        if(!TextUtils.isEmpty(addressDetail))
            return addressDetail;
        return getDisplayName();
    }

    @Override
    public String toString() {
        return "CommonAddressResult{" +
                "cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", uid=" + uid +
                ", searchid=" + searchId +
                ", srctag=" + srcTag +
                '}';
    }

    public CommonAddress() {}

    /**
     * A null argument leaves the defaults: cityId 0, coordinates 0.0 and every string null. The
     * name field is never copied, so it stays null either way.
     */
    public CommonAddress(Address address) {

        if (address != null) {
            cityId = address.cityId;
            cityName = address.cityName;
            displayName = address.getDisplayName();
            // Both address and addressDetail take getAddress(), so getAvailableAddress returns
            // that value whenever it is non-empty.
            this.address = address.getAddress();
            addressDetail = address.getAddress();
            latitude = address.latitude;
            longitude = address.longitude;
            searchId = address.searchId;
            srcTag = address.srcTag;
            uid = address.uid;
        }
    }
}
