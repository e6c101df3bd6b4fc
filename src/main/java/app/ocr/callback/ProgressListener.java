/*
 * Reports progress as a long value, or failure with an int code.
 */
package app.ocr.callback;

public interface ProgressListener {
    void onFailed(int code);

    void onProgress(long progress);
}
