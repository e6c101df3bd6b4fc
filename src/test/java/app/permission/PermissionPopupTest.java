/*
 * Shows the popup for RECORD_AUDIO on a set-up activity, finds the name view and checks its text
 * is the record-audio title string. After dismiss, the view must be gone from the tree.
 */
package app.permission;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.didi.sdk.keyreport.R;
import com.didi.sdk.keyreport.permission.Permisssion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permission popup puts the permission's name and use on the screen and takes it away again. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPopupTest {
    @Test
    public void showsAndDismissesTheReason() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        PermissionPopup.INSTANCE.showPermission(activity, Permisssion.RECORD_AUDIO);
        // The lookup goes through the decor view, so the popup's views are expected inside the
        // activity's own window hierarchy.
        TextView name = decor.findViewById(R.id.permission_name);
        assertEquals(activity.getString(R.string.map_permission_record_audio_title), name.getText().toString());
        PermissionPopup.INSTANCE.dismiss();
        assertNull(decor.findViewById(R.id.permission_name));
    }
}
