/*
 * Receives the outcome of a biometric authentication check as one result object.
 */
package app.biometric;

import com.didi.safety.onesdk.biometric.CheckBiometricAuthenticateResult;

public interface BiometricAuthCallback {
    void onResult(CheckBiometricAuthenticateResult result);
}
