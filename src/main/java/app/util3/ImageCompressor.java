/*
 * Decodes image bytes, shrinks the bitmap to fit a 720 by 1080 box when it is larger, rotates it
 * and writes it to the target file as JPEG at quality 75. Any exception is printed and gives a
 * null return, and the finally block releases the stream, buffer and bitmap on both paths.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imaging.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    public static final int SHORT_SIDE_PX = 720;

    public static final int LONG_SIDE_PX = 1080;

    /**
     * Returns targetFile on success and null on any failure; rotateAngle is passed to
     * BitmapUtils.rotate unchanged.
     */
    public static File compressImage(Context context, byte[] imageData,
                                          int rotateAngle, File targetFile) {
        FileOutputStream openFileOutput = null;
        Bitmap zoomBitmap = null;
        ByteArrayOutputStream output = null;
        try {
            // Opening first creates or truncates targetFile, so it may be left empty if a later
            // step fails.
            openFileOutput = new FileOutputStream(targetFile);
            // Undecodable bytes give a null bitmap, and getWidth then throws, which the catch
            // turns into a null return.
            zoomBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            int m = zoomBitmap.getWidth();
            int n = zoomBitmap.getHeight();

            // Scales only when the pixel count exceeds 720*1080 = 777,600. A 1920x1080 image
            // (2,073,600) becomes 1080x608 (aspect kept), while an 800x900 image (720,000) is kept.
            if (m * n > SHORT_SIDE_PX * LONG_SIDE_PX) {
                int dstWidth;
                int dstHeight;
                // Shrinks with the aspect kept until the long side fits 1080 and the short side 720.
                float scale = m >= n
                        ? Math.min((float) LONG_SIDE_PX / m, (float) SHORT_SIDE_PX / n)
                        : Math.min((float) SHORT_SIDE_PX / m, (float) LONG_SIDE_PX / n);
                // Math.max keeps each side at least 1 pixel, since createScaledBitmap rejects
                // sizes of zero; a portrait 1080x1920 image gets scale 0.5625 and becomes
                // 608x1080.
                dstWidth = Math.max(1, Math.round(m * scale));
                dstHeight = Math.max(1, Math.round(n * scale));
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(zoomBitmap, dstWidth, dstHeight, false);
                // createScaledBitmap can return the source itself, and recycling it then would
                // free the bitmap still in use.
                if (createScaledBitmap != null && createScaledBitmap != zoomBitmap) {
                    zoomBitmap.recycle();
                    zoomBitmap = createScaledBitmap;
                }
            }
            zoomBitmap = BitmapUtils.rotate(zoomBitmap,
                    rotateAngle);
            output = new ByteArrayOutputStream();
            // A false result is turned into an exception so that it also reaches the catch and
            // returns null.
            if (!zoomBitmap.compress(Bitmap.CompressFormat.JPEG, 75, output)) {
                throw new IOException("JPEG compression failed");
            }
            // The whole JPEG is buffered in memory and written to the file in one call.
            openFileOutput.write(output.toByteArray());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            // Each release has its own try, so a failed close cannot skip the later cleanup steps.
            try {
                if (openFileOutput != null) {
                    openFileOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The isRecycled check stops a second recycle of a bitmap that is already freed.
                if (zoomBitmap != null && !zoomBitmap.isRecycled()) {
                    zoomBitmap.recycle();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Reached only when no exception was thrown.
        return targetFile;
    }
}
