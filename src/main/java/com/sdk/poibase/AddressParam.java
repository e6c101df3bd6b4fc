/*
 * Launch settings of the address pages, read and written through public fields.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

/**
 * What the address pages are opened with; PoiSelectParamFactory turns it into a PoiSelectParam.
 */
public class AddressParam<A, B> implements Serializable, Cloneable {
    public int addressType;
    public int productid;
    public String callerId;
    public String entrancePageId;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public UserInfoCallback getUserInfoCallback;

    @SuppressWarnings("unchecked")
    @Override
    public AddressParam<A, B> clone() {
        try {
            // Shallow copy: the clone shares currentAddress, targetAddress and the user callback
            // with the original. The class is Cloneable, so the catch only rethrows as an
            // AssertionError.
            return (AddressParam<A, B>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
