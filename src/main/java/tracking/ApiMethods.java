/*
 * Names the remote methods the tracking code calls, as the exact strings the gateway expects. Most
 * use the pf.dss prefix, but others use lj.dss.d, dss.xuanwu.b or kop, so each value must be
 * copied as written rather than built from a shared prefix.
 */
package tracking;

public interface ApiMethods {
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";

    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";

    String HEARTBEAT = "pf.dss.heatbeat";

    String START_DISTRACTION = "pf.dss.startDistraction";

    String END_DISTRACTION = "pf.dss.endDistraction";

    String START_JOURNEY = "pf.dss.startJourney";

    String END_JOURNEY = "pf.dss.endJourney";

    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";

    /**
     * A separate method name from HEARTBEAT, not an option on it.
     */
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";

    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";

    String GET_RULE_INFO = "pf.dss.getRuleInfo";

    String REPORT_COLLISION = "pf.dss.reportCollision";

    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";

    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";

    String KOP_TIME = "kop.time";

    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";

    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";

    String GET_DRIVING_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation";
}
