/*
 * Callback that receives an activity result's request code, result code and activity.
 */
package draritix;

import android.app.Activity;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
