/*
 * Carries one status code from an address check, fixed at construction.
 */
package result;

/**
 * Outcome of an address parameter check: 1 complete, 2 no param, 5 no current, 8 no target.
 */
public class AddressCheckResult {
    public final int code;

    public AddressCheckResult(int code) {
        this.code = code;
    }
}
