/*
 * Resolves the backend host for every request. All host accessors delegate to getDefaultHost, so
 * one setting moves the pay, MAS, Omega, invite and base URLs together. getToken reads the sign-in
 * SDK's token on each call.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import com.didi.unifylogin.api.OneLoginFacade;
import com.peltelin.driver.R;

/**
 * Request environment: the hosts the app talks to. They come from the system property
 * "driver.backend.host" when set (tests and the start command set it to the local backend
 * stand-in), else from the app's resources, which point at this machine.
 */
public class ReqEnv {
    public static final ReqEnv instance = new ReqEnv();

    /**
     * When set by setHost, this wins over the system property and the resources; setting it back
     * to null restores that lookup.
     */
    private String host;

    public static ReqEnv getInstance() {
        return instance;
    }

    public static ReqEnv instance() {
        return instance;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getDefaultHost() {
        if (host != null) return host;
        String prop = System.getProperty("driver.backend.host");
        if (prop != null) return prop;
        Context ctx = BusinessApi.getInstance().getAppContext();
        return ctx != null ? ctx.getString(R.string.api_default_host) : "http://127.0.0.1";
    }

    public String defaultHost() {
        return getDefaultHost();
    }

    public String inviteHost() {
        return getDefaultHost();
    }

    public String getBaseUrl() {
        return getDefaultHost();
    }

    public String getPayHost() {
        return getDefaultHost();
    }

    public String getMasHost() {
        return getDefaultHost();
    }

    public String getOmegaHost() {
        return getDefaultHost();
    }

    /** The environment the requests go to, for logs: the default host. */
    public String getEnvInfo() {
        return getDefaultHost();
    }

    /** Session token of the sign-in SDK; empty while nobody is signed in. */
    public String getToken() {
        String token = OneLoginFacade.getLoginApi().getToken();
        // Null from the SDK becomes "", so callers can append the token without a null check.
        return token != null ? token : "";
    }
}
