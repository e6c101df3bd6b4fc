// Stands in for the native VDR/ESKF fusion engine (com.didi.flp.v3.jni.JniUtils), a device library
// that can't be had here. It takes the sensor and GNSS samples, keeps the latest of each, and while
// started gives back each GNSS fix it is fed as the fused fix, through NativeUtils.
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class JniUtils {

    private static volatile boolean running;
    private static volatile int fusionVersion;
    public static volatile float[] lastAcceleration;
    public static volatile float[] lastGyroscope;
    public static volatile float[] lastOrientation;
    public static volatile String lastGnssMeasurements;
    public static volatile String ephFilePath;

    private JniUtils() {
    }

    public static void initWrapper(int logLevel, boolean debug, boolean minSystem, boolean useGnss, int version, boolean is84) {
        fusionVersion = version;
    }

    public static void startVDR() {
        running = true;
    }

    public static void stopVDR() {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setEphFilePath(String path) {
        ephFilePath = path;
    }

    public static void updateAcceleration(float[] values, long localTimeMills, long timeStampMs) {
        lastAcceleration = values.clone();
    }

    public static void updateGyroscope(float[] values, long localTimeMills, long timeStampMs) {
        lastGyroscope = values.clone();
    }

    public static void updateGyroscopeV3(float x, float y, float z, long timeStampMs, long localTimeMillis) {
        lastGyroscope = new float[]{x, y, z};
    }

    public static void updateOrientation(float x, float y, float z, long timestamp) {
        lastOrientation = new float[]{x, y, z};
    }

    public static void setGNSSMeasurements(String measurements) {
        lastGnssMeasurements = measurements;
    }

    /** A GNSS fix; while started it comes back as the fused fix. */
    public static void updateGps(DLocation fix) {
        if (!running || fix == null) {
            return;
        }
        DLocation fused = new DLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing(),
                fix.getSpeed(), fix.getTime(), "flp-v" + fusionVersion);
        fused.setDLocationExtraMap(fix.getDLocationExtraMap());
        NativeUtils.onFuseLoc(fused);
    }
}
