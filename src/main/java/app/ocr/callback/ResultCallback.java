/*
 * Delivers either a string result or the exception that prevented one.
 */
package app.ocr.callback;

public interface ResultCallback {
    void onError(Exception exception);

    void onResult(String result);
}
