/*
 * Returns the result values of a bridge call to the calling page.
 */
package jsbridge;

/**
 * Sends a bridge method's answer back to the page JavaScript that called it.
 */
public interface HybridCallback {
    void onCallBack(Object... data);
}
