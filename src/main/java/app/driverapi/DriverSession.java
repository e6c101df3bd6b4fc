/*
 * Contract a host implements to supply driver identity, contact, token, city and type values, plus
 * logout and token refresh actions.
 */
package app.driverapi;

import app.annotation.KeepAnnotation;

/**
 * Driver session information exposed to host pages.
 */
@KeepAnnotation
public interface DriverSession {

    void logout();

    String getDeviceId();

    void refreshToken();

    String getDriverName();

    String getPhone();

    int getAppType();

    int getBizType();

    String getCityId();

    String getToken();

    String getUserId();
}
