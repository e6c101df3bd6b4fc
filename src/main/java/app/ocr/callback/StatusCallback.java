/*
 * Reports plain success, or failure that carries an int code.
 */
package app.ocr.callback;

public interface StatusCallback {
    void onFailed(int code);

    void onSuccess();
}
