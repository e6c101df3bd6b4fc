/*
 * Deprecated contract reporting a driver's id, on-duty status and validity.
 */
package app.driverapi;

import app.annotation.KeepAnnotation;

@Deprecated
@KeepAnnotation
public interface LegacyDriverState {

    boolean isOnDuty();

    String getDriverId();

    boolean isValid();
}
