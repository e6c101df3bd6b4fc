/*
 * Named tag of a POI, listed in RpcPoiBaseInfo.poi_tag.
 */
package com.sdk.poibase.model.poi;

import java.io.Serializable;

public class PoiTag implements Serializable {
    public String name;
}
