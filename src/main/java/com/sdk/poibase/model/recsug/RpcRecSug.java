package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

/**
 * A recommendation or suggestion reply.
 */
public class RpcRecSug extends HttpResultBase {
    public RpcPoi home_poi;
    public RpcPoi company_poi;

    /** Tracking data that rides along with a result list */
    public static class Track implements Serializable {
    }
}
