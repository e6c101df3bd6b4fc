/*
 * Server reply whose data stays a Gson JsonElement, so each caller parses its own type.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** The pay server's reply: errno 0 on success, with the result in data. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
