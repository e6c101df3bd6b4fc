/*
 * Holds a text that, when null or empty on first read, is replaced by a localized default title
 * string and kept for later reads.
 */
package app.model.state;

import android.text.TextUtils;

import com.didi.security.diface.R;

import app.util.ResourceUtil;

public class LazyText {

    public String text;

    public LazyText() {
    }

    public String getText() {
        if (TextUtils.isEmpty(text)){
            text = ResourceUtil.getString(R.string.safety_onesdk_df_appeal_cancel_default_title);
        }
        return text;
    }

    public LazyText(String text) {
        this.text = text;
    }
}
