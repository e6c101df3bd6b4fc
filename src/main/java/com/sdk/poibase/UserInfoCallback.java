package com.sdk.poibase;

/**
 * Gives the POI pages the signed-in user's id; the host app supplies it in the select params.
 */
public interface UserInfoCallback {
    String getUid();
}
