/*
 * Built by AddressUtil.toCommonPoi from a POI's base info and shown by HomeCompanyItemView, which
 * reads displayName and address.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * A saved address; type 3 is home, 4 is company.
 */
public class RpcCommonPoi implements Serializable {
    public int type;
    public String name;
    public String displayName;
    public String address;
    public String poi_id;
    public double latitude;
    public double longitude;
}
