/*
 * Joins the current default host to the fixed path on every call, so a changed host is picked up.
 */
package app.upload;

import com.didi.sdk.business.api.ReqEnv;

/** Where SDK log reports are uploaded: the backend host's log path. */
public class UploadConfig {
    public static final String UPLOAD_PATH = "/sdk/log/upload";

    public static String getUploadUrl() {
        return ReqEnv.getInstance().getDefaultHost() + UPLOAD_PATH;
    }
}
