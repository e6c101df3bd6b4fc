// Stands in for the face-verify SDK's biometric result (com.didi.safety.onesdk.biometric); the
// SDK is outside, so a result says not verified unless whoever makes it says otherwise.
package com.didi.safety.onesdk.biometric;

public class CheckBiometricAuthenticateResult {
    public final boolean success;
    public final int code;

    public CheckBiometricAuthenticateResult(boolean success, int code) {
        this.success = success;
        this.code = code;
    }
}
