/*
 * Reply of a recommendation or suggestion call: besides errno and errmsg, it carries a home POI, a
 * company POI and the result list.
 */
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A recommendation or suggestion reply.
 */
public class RpcRecSug extends HttpResultBase {
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    /** The places a search found, for the picker's list. */
    public ArrayList<RpcPoi> poi_list;

    /** Tracking data that rides along with a result list */
    public static class Track implements Serializable {
    }
}
