/*
 * Serializable POI item. hasBaseInfo is the null check AddressUtil.toCommonPoi makes before
 * reading base_info.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * One POI of a reply: its base info, the search it came from and extra flags.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public boolean hasBaseInfo() {
        return base_info != null;
    }
}
