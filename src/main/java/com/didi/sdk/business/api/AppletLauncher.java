/*
 * Passes the link to BusinessRouter.openUrl with the application Context, so the router adds
 * FLAG_ACTIVITY_NEW_TASK. The result is false for an empty url, a missing handler, or a call
 * before BusinessApi.init.
 */
package com.didi.sdk.business.api;

/** Opens mini-program (applet) links; without an applet runtime they go to the router like any url. */
public class AppletLauncher {
    private static final AppletLauncher INSTANCE = new AppletLauncher();

    public static AppletLauncher getInstance() {
        return INSTANCE;
    }

    public boolean openApplet(String url) {
        return BusinessRouter.getInstance().openUrl(BusinessApi.getInstance().getAppContext(), url);
    }
}
