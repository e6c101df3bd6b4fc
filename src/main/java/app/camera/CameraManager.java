/*
 * Counts the device's cameras by querying the platform Camera API on every call.
 */
package app.camera;

import android.hardware.Camera;

public class CameraManager extends CameraCounter {

    public static final String MANAGER_NAME = "CControllerManager1";

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }
}
