/*
 * Core data of a POI. AddressUtil.toCommonPoi copies its id, displayname, address, lat and lng
 * into a saved address.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.poi.PoiTag;

import java.io.Serializable;
import java.util.List;

public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public String srctag;
    public List<PoiTag> poi_tag;
}
