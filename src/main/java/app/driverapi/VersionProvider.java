/*
 * Single-method contract that supplies an integer version code.
 */
package app.driverapi;

import app.annotation.KeepAnnotation;

@KeepAnnotation
public interface VersionProvider {

    int getVersionCode();
}
