/*
 * A plain holder whose public, mutable fields are set by the constructor; nothing here checks them
 * for null.
 */
package com.didi.thirdpartylogin.base.model;

/** What a third-party sign-in gave back. */
public class ThirdPartyLoginResp {
    public String loginType;
    public String userId;
    public String token;

    public ThirdPartyLoginResp(String loginType, String userId, String token) {
        this.loginType = loginType;
        this.userId = userId;
        this.token = token;
    }
}
