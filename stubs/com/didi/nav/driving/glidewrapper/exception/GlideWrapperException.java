// Stands in for the nav SDK's Glide wrapper (vendor, not on Maven Central): the failure a load reports to its request listener.
package com.didi.nav.driving.glidewrapper.exception;

public class GlideWrapperException extends Exception {
    public GlideWrapperException(String message) {
        super(message);
    }

    public GlideWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
