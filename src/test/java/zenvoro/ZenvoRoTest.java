package zenvoro;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import callback.TargetCallback;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testutil.Await;

/** ZenvoRo hands requests to the registered ImageLoader: a file loads into an ImageView and clears; a preloaded image is served at once; a paused host waits; asBitmap reaches a target as a Bitmap; a remote image's file load fails. */
@RunWith(RobolectricTestRunner.class)
public class ZenvoRoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File png(String name) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void loadsPreloadsAndClears() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        GlideRequest<Drawable> request = ZenvoRo.withActivity(activity).loadUrl(png("a.png").getPath());
        request.into(view);
        Await.until(() -> view.getDrawable() != null);
        request.clear();
        assertNull(view.getDrawable());

        String b = png("b.png").getPath();
        ZenvoRo.withActivity(activity).loadUrl(b).preload();
        // once preloaded, a load into a view is served at once, before the main looper runs
        Await.until(() -> {
            ImageView second = new ImageView(activity);
            ZenvoRo.withActivity(activity).loadUrl(b).into(second);
            return second.getDrawable() != null;
        });

        RequestBuilder2 builder = ZenvoRo.withActivity(activity);
        builder.pause();
        ImageView third = new ImageView(activity);
        String c = png("c.png").getPath();
        builder.loadUrl(c).into(third);
        // the same image for another host, asked later, arrives while the paused one waits
        ImageView other = new ImageView(activity);
        ZenvoRo.withContext(activity.getApplication()).loadUrl(c).into(other);
        Await.until(() -> other.getDrawable() != null);
        assertNull(third.getDrawable());
        builder.resume();
        Await.until(() -> third.getDrawable() != null);

        AtomicReference<Bitmap> bitmap = new AtomicReference<>();
        GlideRequest<Bitmap> asBitmap = ZenvoRo.withActivity(activity).asBitmap();
        asBitmap.load(b);
        asBitmap.into(new TargetCallback<Bitmap>() {
            @Override public void onResourceReady(Bitmap resource) { bitmap.set(resource); }
        });
        Await.until(() -> bitmap.get() != null);

        // A remote image has no file here, so its file load fails rather than naming the URL as a file.
        byte[] bytes = Files.readAllBytes(png("d.png").toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        AtomicReference<Object> file = new AtomicReference<>();
        GlideRequest<File> asFile = ZenvoRo.withActivity(activity).asFile();
        asFile.load("http://127.0.0.1:" + server.getAddress().getPort() + "/d.png");
        asFile.into(new TargetCallback<File>() {
            @Override public void onResourceReady(File resource) { file.set(resource); }
            @Override public void onLoadFailed(Drawable errorDrawable) { file.set("failed"); }
        });
        Await.until(() -> file.get() != null);
        server.stop(0);
        assertEquals("failed", file.get());
    }
}
