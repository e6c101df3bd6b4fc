/*
 * Sends a multipart/form-data upload and hands the server's reply to the request's listener.
 * sendRequest drives the body in a fixed order: writeFormFields writes each parameter, writeFiles
 * streams each file after its part header while counting bytes and reporting progress, and the end
 * boundary closes the body before handleResponse checks the status. addHeaders declares the
 * boundary that separates the parts. The task must be an UploadRequest, since handleResponse casts
 * it.
 */
package app.upload;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpResponse;
import com.anbase.downup.IoUtils;
import com.anbase.downup.trans.TransInfo;
import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class UploadThread extends TransThread {

    public static final int BUFFER_SIZE = 4096;

    public UploadThread(
            Context context,
            TransInfo request,
            TransRequest task) {
        super(context, request, task);
    }
    
    /**
     * Each parameter is written as the boundary followed by its encoded field bytes; an empty
     * parameter list writes nothing.
     */
    public final void writeFormFields(OutputStream out) throws IOException {
        List<Pair<String, String>> fields = task.getParams();
        byte[] boundary = task.boundaryBytes;
        if (!fields.isEmpty()) {
            for (Pair<String, String> field : fields) {
                out.write(boundary, 0, boundary.length);
                byte[] buffer = task.getFieldBytes(field.first, field.second);
                out.write(buffer, 0, buffer.length);
            }
        }
    }

    /**
     * The total is summed from every file's length before any data is sent, so progress updates
     * always have a denominator. Each file is then written as boundary, part header and contents,
     * copied in BUFFER_SIZE chunks.
     */
    public final void writeFiles(OutputStream out, RequestState request, Progress progress)
            throws IOException, StopRequestException {
        List<FileWrapper> fileWrappers = task.files;
        byte[] boundary = task.boundaryBytes;
        long total = computeTotalLength(fileWrappers);
        task.totalBytes = total;
        this.task.totalBytes = total;
        for (FileWrapper fw: fileWrappers) {
            out.write(boundary, 0, boundary.length);
            byte[] buffer = fw.getHeaderBytes();
            out.write(buffer, 0, buffer.length);
            InputStream in = fw.getInputStream();
            buffer = new byte[BUFFER_SIZE];
            try {
                int length = -1;
                // Copying stops on the first read that returns zero or -1; each chunk raises
                // currentBytes, reports progress, marks the request as having made progress and
                // calls checkStopped.
                while ((length = in.read(buffer, 0, buffer.length)) > 0) {
                    out.write(buffer, 0, length);
                    task.currentBytes += length;
                    updateProgress(this.task, progress);
                    if (length > 0) {
                        request.madeProgress = true;
                    }
                    FLog.debug("TransManager", "upload " + this.task.currentBytes + " for " + this.task.url);
                    checkStopped();
                }
            } finally {
                // Runs even when a write or checkStopped throws, so every opened file stream is
                // closed.
                closeQuietly(in);
            }
        }
    }

    /**
     * Exceptions from close are discarded, so a close failure in the finally block of writeFiles
     * cannot replace the exception raised while copying.
     */
    public final void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {}
        }
    }
    
    public final long computeTotalLength(List<FileWrapper> fileWrappers) {
        long total = 0L;
        for (FileWrapper fw: fileWrappers) {
            total += fw.getLength();
        }
        return total;
    }

    public final void handleResponse(HttpResponse response) throws IOException, StopRequestException {
        final int status = response.getStatusCode();
        // Only 200 and 206 count as success; any other status throws StopRequestException carrying
        // that status.
        if (status != 206 && status != 200) {
            throw new StopRequestException(status, "http error " + status);
        }
        UploadRequest uploadRequest = (UploadRequest) task;
        if (uploadRequest.listener != null) {
            String resp = IoUtils.readString(response.getBody());
            uploadRequest.listener.onResult(resp);
        }
    }
    
    @Override
    public void sendRequest(RequestState request, Progress progress, HttpResponse response) throws StopRequestException, IOException, RetryException {

        OutputStream out = response.getOutputStream();

        writeFormFields(out);
        
        // Fields must come before files and the end boundary must come last, since the parts are
        // written straight into the request stream in order.
        writeFiles(out, request, progress);

        byte[] buffer = task.getEndBoundaryBytes();
        out.write(buffer, 0, buffer.length);
        
        // The response is checked only after the whole body, including the end boundary, has been
        // written.
        handleResponse(response);
    }
    
    
    @Override
    public void addHeaders(Progress progress, HttpConnection connection) 
            throws UnsupportedEncodingException {
        // Requests without file parts ask the server to close the connection; those with files ask
        // to keep it alive.
        if (connection.getRequest().files.size() < 1) {
            connection.addHeader("Connection", "close");
        } else {
            connection.addHeader("Connection", "Keep-Alive");
        }

        connection.addHeader("ENCTYPE", "multipart/form-data");
        // The boundary named here is task.boundary, while the body uses task.boundaryBytes and
        // getEndBoundaryBytes, so the two must describe the same boundary for the server to split
        // the parts.
        connection.addHeader("Content-Type", "multipart/form-data; boundary=" + task.boundary);
    }
}
