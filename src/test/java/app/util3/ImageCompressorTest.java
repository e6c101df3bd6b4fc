/*
 * Encodes a blank 2000x1000 PNG, passes its bytes to compressImage with angle 90 and an output
 * file, and reads back only the resulting JPEG's bounds. Native graphics mode makes Bitmap
 * encoding and decoding produce real images.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A 2000x1000 photo is shrunk with its aspect kept and turned by the given angle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsAspectAndRotates() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File out = ImageCompressor.compressImage(RuntimeEnvironment.getApplication(), png.toByteArray(), 90,
                new File(tmp.getRoot(), "photo.jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating any pixels.
        o.inJustDecodeBounds = true;
        byte[] jpeg = java.nio.file.Files.readAllBytes(out.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
        // The long side of 2000 shrinks to 1080 and the short side to 540, keeping the 2:1 ratio.
        // The 90-degree turn then swaps them into 540 wide by 1080 high.
        assertEquals(540, o.outWidth);
        assertEquals(1080, o.outHeight);
    }
}
