// Stands in for the anbase down/up transfer library (vendor, not on Maven Central): a multipart transfer's url, form fields, files and byte counts.
package com.anbase.downup.trans;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.uploads.FileWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransRequest {
    public final Context context;
    public final String url;
    public final int type;
    public final List<FileWrapper> files = new ArrayList<>();
    public final List<Pair<String, String>> params = new ArrayList<>();
    public final String boundary = "----trans" + UUID.randomUUID().toString().replace("-", "");
    /** Written before every part; its leading CRLF ends the part before it. */
    public final byte[] boundaryBytes = ("\r\n--" + boundary + "\r\n").getBytes(StandardCharsets.US_ASCII);
    public volatile long totalBytes;
    public volatile long currentBytes;

    public TransRequest(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public List<Pair<String, String>> getParams() {
        return params;
    }

    public byte[] getFieldBytes(String name, String value) {
        return ("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value).getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getEndBoundaryBytes() {
        return ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII);
    }
}
