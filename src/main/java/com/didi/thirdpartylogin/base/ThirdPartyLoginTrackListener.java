package com.didi.thirdpartylogin.base;

import java.util.Map;

/**
 * reportTrack calls onTrackEvent and then onLoginEvent on a background thread with the same name
 * and params. onSimpleEvent comes only from the deprecated reportLoginEvent.
 */
public interface ThirdPartyLoginTrackListener {
    /**
     * 登录事件上报
     *
     * @param thirdPartyLoginBase 登录实例
     * @param event               事件
     */
    @SuppressWarnings("unused")
    void onSimpleEvent(String event, AbsThirdPartyLoginBase thirdPartyLoginBase);

    /**
     * 上报登录事件
     *
     * @param base 登录实例
     * @param name 名称
     * @param cate 类型
     * @param ext  扩展字段
     */
    @SuppressWarnings("unused")
    void onTrackEvent(AbsThirdPartyLoginBase base, String name, String cate, Map<String, Object> ext);


    /**
     * 登录事件上报
     *
     * @param base 登录实例
     * @param name 名称
     * @param ext  扩展字段
     */
    void onLoginEvent(AbsThirdPartyLoginBase base, String name, Map<String, Object> ext);
}
