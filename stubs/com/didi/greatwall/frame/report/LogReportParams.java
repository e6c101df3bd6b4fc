// Stand-in for the Great Wall SDK's report params (com.didi.greatwall.frame.report): one event report.
package com.didi.greatwall.frame.report;

public class LogReportParams {
    public String greatId;
    public String token;
    public String eventId;
    public String sdkVersion;
    public String clientOS;
    public String appVersion;
    public String model;
    public String userAgent;
    public String ddfp;
    public String brand;
    public String eventDetail;
    public String eventExtra;
}
