/*
 * Starts the app's launcher activity in a native-graphics 360 by 640 dp sandbox and waits until
 * the home list and messages have been filled from the local backend. It then lays the window out
 * again, prints every visible text and saves a PNG of the screen. When the backend serves its
 * default data, texts known from that data must appear on screen. The helpers scan the list's view
 * types and walk the view tree.
 */
package com.peltelin.driver.launch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.msg.MsgViewModel;
import com.didi.sdk.business.core.home.api.HomeListApi;
import com.peltelin.driver.R;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.peltelin.driver.backend.BackendStub;

/** Starts the app as Android does (its backend stood in on 127.0.0.1), prints the launcher screen's text and writes target/launcher.png (the README's start command). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LauncherActivityTest {
    @Test
    public void startsAndShowsTheLauncherScreen() throws Exception {
        // The check confirms the manifest's application class is in use, so the app's own startup
        // runs before the activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApplication);
        BackendStub backend = BackendStub.start();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // ViewModelProvider on the activity returns the MsgViewModel scoped to that activity.
        MsgViewModel messages = new ViewModelProvider(activity).get(MsgViewModel.class);
        RecyclerView list = activity.findViewById(R.id.home_list);
        // The home page and its messages come over the network: wait until both replies are in the list, whatever the data.
        Await.until(() -> (messages.getHomeMsgList().getValue() != null || Boolean.TRUE.equals(messages.getEmptyShowing().getValue()))
                && (holds(list, HomeListApi.TYPE_BANNER) || holds(list, HomeListApi.TYPE_PRIVILEGE)));
        backend.stop();
        // Measuring with EXACTLY at the window's size and laying out again gives views filled
        // after the replies their final sizes before text is collected and drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Screen text:\n" + text);
        // The driver.backend.data property can point the backend at other data; the text checks
        // run only when it is unset or names the same file as BackendStub.DATA.
        String data = System.getProperty("driver.backend.data");
        // isSameFile compares files rather than path strings, so a relative and an absolute path
        // to the data both match.
        if (data == null || Files.isSameFile(Paths.get(data), Paths.get(BackendStub.DATA))) { // the shipped data's texts
            for (String shown : new String[] {"Driver home", "Peak-hour reward", "Service score updated", "View", "New rules", "Read", "Order boom", "+5 per order"}) {
                assertTrue(shown, text.toString().contains(shown));
            }
        }
        // The bitmap matches the window's size, and the native graphics mode set on the class lets
        // draw produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so a target directory must exist there or
        // the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The list must already have an adapter; every position is checked until one has the given
     * type.
     */
    private static boolean holds(RecyclerView list, int type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) return true;
        }
        return false;
    }

    /**
     * Walks the tree depth first: a view that is not VISIBLE is skipped with all of its children,
     * empty TextViews add nothing, and each text ends with a newline.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
