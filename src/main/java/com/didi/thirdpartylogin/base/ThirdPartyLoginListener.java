package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

/**
 * The base class calls onLoginSuccess or onFailure at most once per login, then drops the
 * listener.
 */
public interface ThirdPartyLoginListener {
    /**
     * 成功回调
     */
    void onLoginSuccess(String userId, String token);

    /**
     * 登录结果回调
     *
     * @param resp 登录结果
     */
    void onLoginResponse(ThirdPartyLoginResp resp);

    /**
     * 失败
     *
     * @param e 错误
     */
    void onFailure(Exception e);


}
