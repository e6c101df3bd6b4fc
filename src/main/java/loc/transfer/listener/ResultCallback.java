/*
 * Declares a single-method callback reporting a boolean outcome.
 */
package loc.transfer.listener;

public interface ResultCallback {

    void onResult(boolean result);

}
