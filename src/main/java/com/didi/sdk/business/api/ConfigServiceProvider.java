/*
 * Groups business config types; ApiCallbackInfo is a plain holder whose fields start as null.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/** Config types of the business API. */
public interface ConfigServiceProvider {
    /** A server-given callback: the url to post to and its params. */
    class ApiCallbackInfo {
        public String callbackUrl;
        public Map<String, Object> callbackParam;
    }
}
