/*
 * Single-method callback that reports a change with a boolean result.
 */
package navigation.model;

public interface ConfigListener {
    void onChanged(boolean result);
}
