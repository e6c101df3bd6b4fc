package com.didi.sdk.business.core.carstatus.api;

/** The driver's online state as the home page reads it. */
public class OnlineStateBusinessService {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private volatile boolean online;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public static OnlineStateBusinessService instance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }
}
