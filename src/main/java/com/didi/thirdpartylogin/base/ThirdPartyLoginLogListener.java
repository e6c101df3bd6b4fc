package com.didi.thirdpartylogin.base;

/**
 * This receives only non-empty messages, because the manager drops null or empty ones.
 */
public interface ThirdPartyLoginLogListener {
    /**
     * 日志监听
     *
     * @param s 消息
     */
    void onLog(String s);
}
