/*
 * Base of the reply types RpcCommon, RpcRecSug and SearchResult.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * Common head of every POI reply: errno 0 means success.
 */
public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}
