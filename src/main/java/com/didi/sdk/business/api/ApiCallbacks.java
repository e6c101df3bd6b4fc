package com.didi.sdk.business.api;

/** Callbacks handed to the business API. */
public interface ApiCallbacks {
    /** Told when the driver signs in or out. */
    interface Listener extends BusinessApi.LoginListener {
    }
}
