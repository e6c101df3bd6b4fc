// Stand-in for the tracker SDK (com.didichuxing.tracklib): what the host app tells the tracker.
package com.didichuxing.tracklib;

public interface ITrackerContext {
    String getToken();
    String getDriverId();
    int getBizType();
    int getDataSourceType();
    Country getCountry();
    GPSCoordinate getGPSCoordinate();
    AppSource getAppSource();
    String getAppKey();
    String getAppSecret();
}
