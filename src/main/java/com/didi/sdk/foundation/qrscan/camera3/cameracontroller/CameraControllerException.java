/*
 * A checked exception, so callers must catch or declare it. Its constructors take no message, a
 * message, or a message and the underlying cause.
 */
package com.didi.sdk.foundation.qrscan.camera3.cameracontroller;

/**
 * Thrown by a camera controller when the camera fails or is not available.
 */
public class CameraControllerException extends Exception {

    public CameraControllerException() {
    }

    public CameraControllerException(String message) {
        super(message);
    }

    public CameraControllerException(String message, Throwable cause) {
        super(message, cause);
    }
}
