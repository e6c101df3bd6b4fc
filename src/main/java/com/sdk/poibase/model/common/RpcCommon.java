/*
 * CommonAddressService keeps one per uid and rewrites homeCompanySwitch in place through
 * setHomeCompanySwitch.
 */
package com.sdk.poibase.model.common;

import com.sdk.poibase.model.HttpResultBase;

import java.util.List;

/**
 * The user's saved addresses and whether they are backed up on the server (1 on).
 */
public class RpcCommon extends HttpResultBase {
    public int homeCompanySwitch;
    public List<RpcCommonPoi> commonAddresses;
}
