/*
 * Both fields are public and nullable. NetRequestManager treats a missing errno as success and
 * builds instances with errno -1 for failed or unparsable calls.
 */
package com.didi.sdk.foundation.net;

import java.io.Serializable;

/** Common envelope of the backend's JSON replies: errno 0 means success, errmsg says why not. */
public class BaseNetResponse implements Serializable {
    public Integer errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(Integer errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    public Integer getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
