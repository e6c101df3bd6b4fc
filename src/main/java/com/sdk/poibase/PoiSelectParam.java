/*
 * Inputs of a POI request, passed whole to PoiSdkProvider.params. CommonAddressService also reads
 * addressType and the uid callback from it.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

/**
 * What a POI request or the POI picker is asked for. The type parameters are the host's page and
 * user types; the fields are read directly, as in the other poibase models.
 */
public class PoiSelectParam<A, B> implements Serializable {
    /** 1 pickup, 2 destination, 3 home, 4 company, 5 waypoint */
    public int addressType;
    public int city_id;
    public String query;
    public RpcPoiBaseInfo currentAddress;
    public int toastTextRes;
    public String callerId;
    public String entrancePageId;
    public int productid;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    /** 1 when home or company is already set, else 0 */
    public int isHomeAndCompanySet;
    /**
     * The only field that starts at a value other than its type's default.
     */
    public boolean showAddressSwitch = true;
    /**
     * Holds a CommonAddressControlType value; the default 0 is SHOW_COMMON_ADDRESS_VIEW.
     */
    public int commonAddressControlType;
    public UserInfoCallback getUserInfoCallback;
}
