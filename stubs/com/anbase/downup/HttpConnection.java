// Stands in for the anbase down/up transfer library (vendor, not on Maven Central): the request's connection, over HttpURLConnection.
package com.anbase.downup;

import com.anbase.downup.trans.TransRequest;

import java.net.HttpURLConnection;

public class HttpConnection {
    private final TransRequest request;
    private final HttpURLConnection connection;

    public HttpConnection(TransRequest request, HttpURLConnection connection) {
        this.request = request;
        this.connection = connection;
    }

    public TransRequest getRequest() {
        return request;
    }

    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }
}
