/*
 * Shared constants for biometric code: two string keys and three small integer values, read
 * wherever they are referenced.
 */
package app.biometric;

public class BiometricConstants {
    public static final String SECRET_KEY_NAME = "didi_security_biometric_secret";
    public static final String BIOMETRIC_INFO_KEY = "biometric_info";
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;
}
