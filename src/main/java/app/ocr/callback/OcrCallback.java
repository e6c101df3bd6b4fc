/*
 * Subclasses must handle failure and success results; the start and finish hooks do nothing by
 * default.
 */
package app.ocr.callback;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

public abstract class OcrCallback {
    public abstract void onFailed(int code, String message);

    public abstract void onSuccess(EidlinkResult eidlinkResult);

    public void onStart() {
    }

    public void onFinish() {
    }
}
