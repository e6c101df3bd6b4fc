// Stands in for the anbase down/up transfer library (vendor, not on Maven Central): one file part of a multipart upload.
package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileWrapper {
    public final String param;
    public final String mimeType;
    public final String path;
    public final String filename;

    public FileWrapper(String param, String mimeType, String path, String filename) {
        this.param = param;
        this.mimeType = mimeType;
        this.path = path;
        this.filename = filename;
    }

    public byte[] getHeaderBytes() {
        return ("Content-Disposition: form-data; name=\"" + param + "\"; filename=\"" + filename + "\"\r\n"
                + "Content-Type: " + mimeType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(path);
    }

    public long getLength() {
        return new File(path).length();
    }
}
