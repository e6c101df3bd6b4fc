/*
 * Base for one login provider: subclasses supply the login type, SDK name, the login flow and the
 * handling of activity results, while the base holds the listener, request code, platform name and
 * app key. A subclass has to store the listener it receives in login into the listener field,
 * because notifySuccess and notifyFailure only read that field. Each notify method logs through
 * ThirdPartyLoginManager and then calls the listener once.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方登录基类
 */
public abstract class AbsThirdPartyLoginBase {

    /**
     * 回调
     */
    public ThirdPartyLoginListener listener = null;

    /**
     * 请求码
     */
    public int requestCode;

    public String platformName;


    public String appKey;

    /**
     * 获取登录类型
     *
     * @return 类型
     */
    public abstract String getLoginType();

    public abstract String getSdkName();

    /**
     * 登录
     *
     * @param activity activity
     * @param listener 监听器
     */
    public abstract void login(Activity activity, ThirdPartyLoginListener listener);


    /**
     * 当前登录实例是否可用，不可用的实例会被过滤
     */
    public boolean isEnabled() {
        // Returning false makes findLogin and hasEnabledLogin in ThirdPartyLoginManager skip this
        // instance, and makes removeDisabledLogins drop it.
        return true;
    }


    /**
     * 当前登录实例是否是「免密登录」
     */
    public boolean isOneKeyLogin() {
        return false;
    }

    public AbsThirdPartyLoginBase(String appKey) {
        this.appKey = appKey;
    }


    /**
     * 回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void log(String msg) {
        ThirdPartyLoginManager.log(msg);
    }


    public void notifyFailure(Exception e) {
        // With a null exception the message holds only the type and the fixed text.
        log(getLoginType() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            listener.onFailure(e);
            // Clearing the listener makes the result one-shot, so a later notify call for the same
            // attempt reaches no one.
            listener = null;
        }
    }

    public void notifySuccess(String userId, String token) {
        log(getLoginType() + "获取成功");
        if (listener != null) {
            listener.onLoginSuccess(userId, token);
            listener = null;
        }
    }

}
