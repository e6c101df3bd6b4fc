/*
 * Holds one static no-argument method whose body does nothing when called.
 */
package kotlin.io.path;

public final class eighteenlioxqdsqr_2 {
    public static void eighteenzyccwung() {
    }
}
