/*
 * Hooks the host supplies through NetRequestManager.init; getInitCallBack hands them to whoever
 * needs them.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;
import java.util.List;

/** What the net module asks of the app: tips, debug flag, version, context and hosts. */
public interface NetInitCallBack {
    void showTips(String msg);

    boolean isDebuggable();

    String getAppVersion();

    Context getAppContext();

    List<String> getHosts();
}
