/*
 * Supplies an app key, resolved from the Context the caller passes.
 */
package app.nimble;

import android.content.Context;

public interface AppInfoProvider {
    String getAppKey(Context context);
}
