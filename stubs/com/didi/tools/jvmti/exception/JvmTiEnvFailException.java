// Stand-in for the JVMTI APM library's failure to set up its environment on a device (com.didi.tools.jvmti).
package com.didi.tools.jvmti.exception;

public class JvmTiEnvFailException extends RuntimeException {
    public JvmTiEnvFailException(String brand, String model, String manufacturer, String release) {
        super("JVMTI env failed on " + brand + " " + model + " (" + manufacturer + ", Android " + release + ")");
    }
}
