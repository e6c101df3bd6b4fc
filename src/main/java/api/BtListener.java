/*
 * Receives start, stop, state changes and location-side command data relayed by TransferService.
 */
package api;

import java.util.Map;

public interface BtListener {

    void onStart();

    void onStop();

    void onStateChanged(int state);

    void onData(int command, Map<String, String> data);
}
