/*
 * Callback that a registry calls once for each stored key and value.
 */
package registry;

/** Receives each entry of a Registry in turn. */
public interface RegistryCallback {
    void onEntry(String key, String value);
}
