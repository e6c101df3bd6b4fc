/*
 * Callback taking a timestamp and raw bytes and returning a boolean.
 */
package navigation.model;

public interface RawDataCallback {
    boolean onRawData(long time,byte[] data);
}
