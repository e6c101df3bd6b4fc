// Stands in for the anbase down/up transfer library (vendor, not on Maven Central): the request body going out and the response coming back, over HttpURLConnection.
package com.anbase.downup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class HttpResponse {
    private final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    /** Sends the request body written so far and waits for the status. */
    public int getStatusCode() throws IOException {
        return connection.getResponseCode();
    }

    public InputStream getBody() throws IOException {
        return connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
    }
}
