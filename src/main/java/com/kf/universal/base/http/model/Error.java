/*
 * Immutable failure value; importing it shadows java.lang.Error in that file.
 */
package com.kf.universal.base.http.model;

/** A failed pay request: the server's errno (or -1 for network and parse failures) and its text. */
public class Error {
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
