// Stands in for the sensor SDK's GNSS raw-measurements callback (vdr.GnssMeasurementsCallback).
package vdr;

public interface GnssMeasurementsCallback {
    void onGnssMeasurements(String eventArgs);
}
