/*
 * Rotates bitmaps for the photo compressor.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers of the photo compressor.
 */
public class BitmapUtils {

    /**
     * Returns the bitmap turned by the given degrees (clockwise); the source is recycled when a new
     * bitmap is made. 0 (or a multiple of 360) returns the source itself.
     */
    public static Bitmap rotate(Bitmap source, int degrees) {
        // -360 and 720 also return the source unchanged, and negative degrees turn the other way.
        if (source == null || degrees % 360 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // createBitmap may hand back the source itself, which must not be recycled. A 90-degree
        // turn of a 100x50 bitmap gives 50x100.
        if (rotated != source) {
            source.recycle();
        }
        return rotated;
    }
}
