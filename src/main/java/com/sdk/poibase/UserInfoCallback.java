/*
 * Extends Serializable so the param objects holding it can be serialized.
 */
package com.sdk.poibase;

import java.io.Serializable;

/**
 * Gives the POI pages the signed-in user's id; the host app supplies it in the select params.
 */
public interface UserInfoCallback extends Serializable {
    String getUid();
}
