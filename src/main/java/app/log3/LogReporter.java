/*
 * Process-wide entry point for log reporting. init must run before any report: it initialises the
 * SDK and creates the LogReportClient from the config and upload URL. It then sends the start
 * event. Every report method funnels into reportInternal, which forwards to the client's
 * sendReport.
 */
package app.log3;

import android.content.Context;
import android.util.Log;

import app.util.Assertions;

import java.util.HashMap;
import java.util.Map;

import app.upload.UploadConfig;
import app.config.LogConfig;
import app.sdk.SdkInit;

public class LogReporter {

    public LogReportClient logClient;

    /**
     * The nested holder class creates the singleton when getInstance first touches it, relying on
     * JVM class initialisation.
     */
    public static final class Holder {
        public static final LogReporter INSTANCE = new LogReporter();
    }

    public static LogReporter getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context, LogConfig config) {
        SdkInit.init(context);

        logClient = new LogReportClient(context, config.getToken(), config.getGreatId(),
                config.getProductId(), UploadConfig.getUploadUrl());

        reportStart();
    }

    public final void reportStart() {
        reportEvent(LogCodes.CODE_1);
    }

    public void reportCode(String eventId, int code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        reportInternal(eventId, params, null);
    }

    public void report(String eventId, Map<String, Object> params) {
        reportInternal(eventId, params, null);
    }

    public void reportEvent(String eventId) {
        reportInternal(eventId, null, null);
    }

    /**
     * The message and stack trace go into the extra map, not the detail, so this event's detail is
     * sent as "{}".
     */
    public void reportException(Exception e) {
        Map<String, Object> params = new HashMap<>();
        params.put("desc", e.getMessage());
        params.put("st", Log.getStackTraceString(e));
        reportInternal(LogCodes.CODE_MINUS_110, null, params);
    }

    /**
     * If init has not run, the assertion fires, and when it does not stop execution, the null
     * check drops the report silently.
     */
    public void reportInternal(String eventId, Map<String, Object> params, Map<String, Object> exParams) {
        Assertions.check(logClient != null, "logReporter==null!!!");
        if (logClient != null) {
            logClient.sendReport(eventId, params, exParams);
        }
    }
}
