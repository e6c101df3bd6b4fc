/*
 * Lets implementations supply device identity, operating system, carrier and region details as
 * plain strings.
 */
package app.nimble;

/**
 * Device information provider
 */
public interface DeviceInfo {
    String getDeviceModel();

    String getDeviceId();

    String getOsVersion();

    String getManufacturer();

    String getSdkVersion();

    String getCarrier();

    String getRegion();
}
