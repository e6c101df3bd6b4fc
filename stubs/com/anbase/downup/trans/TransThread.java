// Stands in for the anbase down/up transfer library (vendor, not on Maven Central): a thread that POSTs one
// transfer over HttpURLConnection; the subclass adds the headers and writes the body.
package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class TransThread extends Thread {
    public final Context context;
    public final TransInfo info;
    public final TransRequest task;
    /** The status the transfer ended with: 200 when it went through, else the http status or -1. */
    public volatile int finalStatus;

    public TransThread(Context context, TransInfo info, TransRequest task) {
        this.context = context;
        this.info = info;
        this.task = task;
    }

    public static class RequestState {
        public boolean madeProgress;
    }

    public static class Progress {
        public long current;
        public long total;
    }

    public static class StopRequestException extends Exception {
        public final int finalStatus;

        public StopRequestException(int finalStatus, String message) {
            super(message);
            this.finalStatus = finalStatus;
        }
    }

    public static class RetryException extends Exception {
    }

    public abstract void sendRequest(RequestState request, Progress progress, HttpResponse response)
            throws StopRequestException, IOException, RetryException;

    public abstract void addHeaders(Progress progress, HttpConnection connection) throws UnsupportedEncodingException;

    /** The library stops a transfer on request; the app never asks this stand-in to, so it goes on. */
    public void checkStopped() throws StopRequestException {
    }

    public void updateProgress(TransRequest request, Progress progress) {
        progress.current = request.currentBytes;
        progress.total = request.totalBytes;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setChunkedStreamingMode(0);
            addHeaders(new Progress(), new HttpConnection(task, connection));
            sendRequest(new RequestState(), new Progress(), new HttpResponse(connection));
            finalStatus = 200;
        } catch (StopRequestException e) {
            finalStatus = e.finalStatus;
            FLog.debug("TransManager", "stopped " + task.url + ": " + e.getMessage());
        } catch (Exception e) {
            finalStatus = -1;
            FLog.debug("TransManager", "failed " + task.url + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
