/*
 * Returns true for connect, timeout and unknown-host failures, subclasses included, and false for
 * any other IOException or for null.
 */
package com.sdk.address.util;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Tells network failures (no route, no answer) from server or parse errors.
 */
public class AddressErrorUtil {
    public static boolean isNetworkError(IOException e) {
        return e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException;
    }
}
