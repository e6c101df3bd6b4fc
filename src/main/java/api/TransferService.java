/*
 * Contract of a two-sided relay: location and Bluetooth listeners register here, and data posted
 * for one side is meant for the other side's listeners. A Logger can be supplied, and start, stop
 * and state changes drive the relay as a whole.
 */
package api;

import java.util.Map;

/**
 * Relays commands between the location side and the Bluetooth side.
 */
public interface TransferService {

    void setLogger(Logger logger);

    void start();

    void stop();

    void onStateChanged(int state);

    void addLocListener(LocListener locListener);

    void removeLocListener(LocListener locListener);

    void addBtListener(BtListener btListener);

    void removeBtListener(BtListener btListener);

    /** Location-side data, for the Bluetooth listeners. */
    void postSetLocData(int command, Map<String, String> map);

    /** Bluetooth-side data, for the location listeners. */
    void postSetBtData(int command, Map<String, String> map);
}
