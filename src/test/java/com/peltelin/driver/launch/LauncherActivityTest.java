package com.peltelin.driver.launch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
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
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApplication);
        BackendStub backend = BackendStub.start();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        // The home page and its messages come over the network: let the replies reach the main thread.
        Await.until(() -> {
            text.setLength(0);
            collectText(root, text);
            return text.toString().contains("Order boom") && text.toString().contains("New rules");
        });
        backend.stop();
        System.out.println("Screen text:\n" + text);
        for (String shown : new String[] {"Driver home", "Peak-hour reward", "Service score updated", "View", "New rules", "Read", "Order boom", "+5 per order"}) {
            assertTrue(shown, text.toString().contains(shown));
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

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
