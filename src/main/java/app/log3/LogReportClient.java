/*
 * Builds upload records for log events and passes them to a LogUploader created from the given
 * URL. Device fields are read once in the constructor. Every report path ends in sendReport, which
 * copies those fields, the ids and the token into a LogReportParams. It also serialises the event
 * maps to JSON before uploading.
 */
package app.log3;

import android.content.Context;

import com.didi.greatwall.frame.report.LogReportParams;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.dfbasesdk.logupload2.LogUploader;

import app.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import device.DeviceInfo;

public class LogReportClient {
    public String model;
    public String clientOs;
    public String appVersion;
    public String userAgent;
    public String ddfp;

    public final Context context;
    public final LogUploader uploader;

    public final String greatId;
    public final String productId;
    public String token;

    /**
     * The uploader is set up before the device lookups, so it exists even if a lookup below
     * throws.
     */
    public LogReportClient(Context context, String token, String greatId,
                           String productId, String uploadUrl) {
        this.context = context;
        this.token = token;
        this.greatId = greatId;
        this.productId = productId;
        uploader = new LogUploader(uploadUrl);
        uploader.configure(uploadUrl, false);

        // The lookups run in order, so an exception stops at the first failing one and leaves it
        // and every later field null; the report still goes out.
        try {
            model = DeviceInfo.getModel();
            clientOs = "Android " + DeviceInfo.getOsVersion(context);
            appVersion = DeviceInfo.getAppVersion(context);
            // For example, OS version "12", app name "Demo" and version "3.1" give "Android/12
            // Demo/3.1".
            userAgent = String.format("Android/%s %s/%s",
                    DeviceInfo.getOsVersion(context),
                    DeviceInfo.getAppName(context),
                    appVersion);
            ddfp = SystemUtil.getIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a numeric code as {"code": code} in the event detail, with no extra data.
     */
    public void reportCode(String eventId, int code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        report(eventId, params);
    }

    public void report(String eventId, Map<String, Object> params) {
        sendReport(eventId, params, null);
    }

    public void reportEvent(String eventId) {
        report(eventId, null);
    }

    /**
     * Builds one record per call. When params is null the detail is the literal "{}" rather than
     * absent. When exParams is null, eventExtra is left unset.
     */
    public void sendReport(String eventId, Map<String, Object> params, Map<String, Object> exParams) {
        final LogReportParams reportParams = new LogReportParams();
        reportParams.greatId = greatId;
        reportParams.token = token;
        reportParams.eventId = eventId;
        reportParams.sdkVersion = "2.0.8.37";
        reportParams.clientOS = clientOs;
        reportParams.appVersion = appVersion;
        reportParams.model = model;
        reportParams.userAgent = userAgent;
        reportParams.ddfp = ddfp;
        // Unlike the other device fields, brand is read again on every report instead of once in
        // the constructor.
        reportParams.brand = DeviceInfo.getBrand();
        if (params != null) {
            reportParams.eventDetail = JsonUtils.toJson(params);
        } else {
            reportParams.eventDetail = "{}";
        }
        if (exParams != null) {
            reportParams.eventExtra = JsonUtils.toJson(exParams);
        }

        if (uploader != null) {
            uploader.upload(reportParams);
        }
    }
}
