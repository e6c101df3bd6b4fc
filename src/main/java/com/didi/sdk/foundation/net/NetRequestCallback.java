/*
 * NetRequestManager calls one of these two methods once per request, on the thread NetParam asks
 * for. The T declared on the callback's class also tells the manager how to parse the body.
 */
package com.didi.sdk.foundation.net;

/**
 * Reply of a request sent through {@link NetRequestManager}; T is the type the JSON body is parsed into.
 * Both methods default to doing nothing, so callers override only what they need.
 */
public interface NetRequestCallback<T> {
    /**
     * response is null when the body was empty and T is a type parsed with gson.
     */
    default void onReceiveResponse(String url, T response) {
    }

    /** A failed call or a reply whose errno is not 0; response may be null when nothing came back. */
    default void onReceiveError(String url, BaseNetResponse response) {
    }
}
