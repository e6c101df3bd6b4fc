/*
 * Extra POI flags, carried in RpcPoi.extend_info.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiExtendInfo implements Serializable {
    /** Whether picking this POI opens the drop-off confirm page */
    public boolean enableEnterConfirmDropOffPage;
}
