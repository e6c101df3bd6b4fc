/*
 * Converts a POI reply item into a saved-address record.
 */
package com.sdk.address.util;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;

public class AddressUtil {
    /**
     * A poi without base info gives null.
     */
    public static RpcCommonPoi toCommonPoi(RpcPoi poi) {
        if (poi == null || !poi.hasBaseInfo()) {
            return null;
        }
        RpcCommonPoi commonPoi = new RpcCommonPoi();
        // Both name and displayName take displayname, and lat and lng become latitude and
        // longitude. type is left at 0.
        commonPoi.poi_id = poi.base_info.poi_id;
        commonPoi.name = poi.base_info.displayname;
        commonPoi.displayName = poi.base_info.displayname;
        commonPoi.address = poi.base_info.address;
        commonPoi.latitude = poi.base_info.lat;
        commonPoi.longitude = poi.base_info.lng;
        return commonPoi;
    }
}
