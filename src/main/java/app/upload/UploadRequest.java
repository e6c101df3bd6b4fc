/*
 * An upload request that collects file parts for the multipart body and holds the listener that
 * UploadThread.handleResponse passes the server's reply to.
 */
package app.upload;

import android.content.Context;

import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.uploads.FileWrapper;

public class UploadRequest extends TransRequest {

    public interface ResultListener {
        void onResult(String result);
    }

    /**
     * When this stays null, UploadThread does not read the response body at all.
     */
    public ResultListener listener;

    public UploadRequest(Context context, String url) {
        super(context, url, 1);
    }


    public void addFile(String param, String filePath, String mimeType, String filename) {
        // FileWrapper takes the MIME type before the path, so the arguments are reordered here.
        files.add(new FileWrapper(param, mimeType, filePath, filename));
    }


    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
