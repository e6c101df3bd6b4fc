/*
 * Builds a 12x2 image whose rows are four black, four white and four black pixels. It binarizes
 * the image and prints row 1 as # for black and . for white.
 */
package barcode.binarizer;

import static org.junit.Assert.assertEquals;

import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import org.junit.Test;

/** Dark, light, dark bars of four pixels: the binarizer marks the dark bars black from their edges. */
public class RunLengthBinarizerTest {
    @Test
    public void marksDarkBarsBlack() {
        int[] row = new int[12];
        // In ARGB, 0xFFFFFFFF is opaque white and 0xFF000000 is opaque black.
        for (int x = 0; x < 12; x++) row[x] = x >= 4 && x < 8 ? 0xFFFFFFFF : 0xFF000000;
        int[] pixels = new int[24];
        System.arraycopy(row, 0, pixels, 0, 12);
        System.arraycopy(row, 0, pixels, 12, 12);
        BitMatrix m = new RunLengthBinarizer(new RGBLuminanceSource(12, 2, pixels)).getBlackMatrix();
        StringBuilder s = new StringBuilder();
        for (int x = 0; x < 12; x++) s.append(m.get(x, 1) ? '#' : '.');
        assertEquals("####....####", s.toString());
    }
}
