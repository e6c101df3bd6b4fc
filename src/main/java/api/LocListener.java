/*
 * Receives Bluetooth-side command data, as a command code and string map, from TransferService.
 */
package api;

import java.util.Map;

public interface LocListener {

    void onData(int command, Map<String, String> data);
}
