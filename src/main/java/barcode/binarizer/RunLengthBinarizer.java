/*
 * Turns each image row into black and white by locating luminance edges instead of comparing
 * pixels with a threshold. getBlackRow takes the difference between neighbouring pixels and merges
 * consecutive differences of one sign into runs. It keeps the strongest runs, re-sorts them by
 * position and fills the spans between edges. getBlackMatrix repeats this for every row. The
 * luminance buffer, difference buffer and run array are instance fields reused by every call, so
 * concurrent calls on one instance would overwrite each other's data.
 */
package barcode.binarizer;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

// 行程二值化
public final class RunLengthBinarizer extends Binarizer {
    /**
     * Above this many runs, the list is cut at the largest size drop found from this index onward.
     */
    public static final int trimmedRunCount = 40;
    public static final int maxLuminance = 255;
    /**
     * Runs whose total luminance change is below this are dropped as noise.
     */
    public static final int minBarLength = 4;
    public static final int defaultMinBarLength = minBarLength;

    // 缩放倍数
    public final int scale;
    /**
     * Added before truncating a run center to an int so the edge rounds to the nearest pixel, e.g.
     * 2.6 becomes 3.
     */
    public static final float halfPixel = 0.5f;

    /**
     * Capacity of the runs array; once it is full, further runs in a row are dropped.
     */
    public static final int MAX_RUN_HEIGHT = 300;

    /**
     * Holds one source row and is sized to the source width, so an instance only fits sources of
     * that width.
     */
    public final byte[] rowLuminance;
    // 相邻像素亮度差
    public final int[] rowDeltas;
    // 最多300段
    public final BarRun[] runs;

    // 一个barRun，就是一段亮度差符号一致的范围
    public RunLengthBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);

        // 源区域宽度
        int size = luminanceSource.getWidth();
        rowLuminance = new byte[size];
        // getBlackRow never writes index 0, so it keeps its zero and each row's first run starts
        // with a zero difference.
        rowDeltas = new int[size];

        // Fixed at 1, so rows map one to one onto source rows and run centers need no scaling.
        this.scale = 1;
        // Slots start empty; getBlackRow creates BarRun objects on first use and reuses them for
        // later rows.
        this.runs = new BarRun[MAX_RUN_HEIGHT];
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        // A new instance is needed because the buffers are sized to the given source's width.
        return new RunLengthBinarizer(luminanceSource);
    }

    public int getScale() {
        return scale;
    }

    // 逐行二值化
    @Override
    public BitMatrix getBlackMatrix() {
        int width = getWidth();
        int height = getHeight();

        BitMatrix blackMatrix = new BitMatrix(width, height);
        // 重复利用的BitArray
        BitArray blackRow = new BitArray(width);

        // 逐行
        for (int y = 0; y < height; y++) {
            // getBlackRow clears and refills the same array, and setRow copies its bits into the
            // matrix, so the rows do not share storage.
            blackRow = getBlackRow(y, blackRow);
            blackMatrix.setRow(y, blackRow);
        }
        return blackMatrix;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) {
        int width = getWidth();
        // A missing or too-short array is replaced; otherwise the caller's array is cleared so
        // earlier bits cannot carry over.
        if (row == null || row.getSize() < width) {
            row = new BitArray(width);
        } else {
            row.clear();
        }

        // 超出范围
        if (y < 0 || y >= getHeight()) {
            // Rows outside the image come back with no bits set, that is all white.
            return row;
        }

        byte[] localLuminance = rowLuminance;
        int localScale = scale;
        LuminanceSource source = getLuminanceSource();
        source.getRow(y / localScale, localLuminance);
        int effectiveWidth = width / localScale;
        // 亮度差值数组
        int[] localDeltas = rowDeltas;
        // 亮度差值数组赋值
        for (int x = 1; x < effectiveWidth; x++) {
            // & 0xFF reads each byte as 0 to 255, so a difference lies between -255 and 255; a
            // positive value means the row gets brighter at x.
            localDeltas[x] = (localLuminance[x] & 0xFF) - (localLuminance[x - 1] & 0xFF);
        }
        int countRuns = 0;
        int x = 0;
        BarRun[] lruns = runs;
        // 把符号相同（或为零）的连续差值合并为一段
        while (x < effectiveWidth) {
            // A run begins at x; a zero first difference counts as positive, so a run that starts
            // flat joins rising steps.
            int total = localDeltas[x];
            boolean firstIsPositive = total >= 0;
            // Sum of each difference times its position; dividing it by the total gives the
            // centroid of the edge.
            float weightedTotal = x * total;
            x++;
            for (; x < effectiveWidth; x++) {
                int value = localDeltas[x];
                // Zero differences join either kind of run, and only a nonzero step of the other
                // sign ends it, leaving x at that step to start the next run.
                if (value != 0 && firstIsPositive != (value > 0)) {
                    break;
                }
                weightedTotal += (float) (value * x);
                total += value;
            }
            int size;
            boolean black;
            // Example: luminance 10,10,30,60,60,20 gives differences 0,0,20,30,0,-40. The first
            // run sums to 50 with weighted sum 130, so its center is 2.6 and it is black. The
            // second is -40 at x 5, center 5, not black. A rising run is marked black because the
            // pixels before it are the darker side.
            if (total < 0) {
                size = -total;
                black = false;
            } else {
                black = true;
                size = total;
            }
            // Requiring a size of at least 4 also keeps total nonzero for the division; after 300
            // stored runs the rest are skipped, but scanning still continues.
            if (size >= minBarLength && countRuns < MAX_RUN_HEIGHT) {
                BarRun run = lruns[countRuns];
                if (run == null) {
                    run = lruns[countRuns] = new BarRun();
                }
                run.center = weightedTotal / total;
                run.size = size;
                run.black = black;

                countRuns++;
            }
        }
        // With no qualifying edge, the whole row stays white.
        if (countRuns == 0) {
            return row;
        }

        // 按亮度变化量从大到小排序，超过40段时在落差最大处截断
        Arrays.sort(lruns, 0, countRuns, CountComparator.INSTANCE);
        // Each size is compared with the one before it, starting from the 40th, and the cut lands
        // at the largest drop. Example: sizes 50, 48, 20 and 19 at indexes 39 to 42 give drops 2,
        // 28 and 1, so 41 runs are kept. If every drop is zero, exactly 40 remain; trimming never
        // leaves fewer than 40.
        if (trimmedRunCount < countRuns) {
            int lastSize = lruns[trimmedRunCount - 1].size;
            int maxDisparity = 0;
            int disparityPos = trimmedRunCount;

            for (int w = trimmedRunCount; w < countRuns; w++) {
                int size = lruns[w].size;
                int disparity = Math.abs(size - lastSize);
                if (disparity > maxDisparity) {
                    maxDisparity = disparity;
                    disparityPos = w;
                }
                lastSize = size;
            }
            if (disparityPos < countRuns) {
                countRuns = disparityPos;
            }
        }

        if (countRuns == 0) {
            return row;
        }

        // The fill below needs edges in left-to-right order; weaker edges removed by trimming no
        // longer split any span.
        Arrays.sort(lruns, 0, countRuns, CenterComparator.INSTANCE);

        // The first run's flag colors the span before it, because a rising edge means its left
        // side is dark.
        boolean currentIsBlack = lruns[0].black;
        int startX = 0;
        for (int i = 0; i < countRuns; i++) {
            BarRun run = lruns[i];
            // Rounds the center to a pixel; this edge ends the current span and starts the next
            // one.
            int end = (int) (localScale * run.center + halfPixel);
            if (currentIsBlack) {
                row.setRange(startX, end);
            }
            // After a rising edge the pixels are light, and after a falling edge they are dark.
            currentIsBlack = !run.black;
            startX = end;
        }
        // The span after the last edge runs to the end of the row. In the example, pixels 0 to 2
        // and 5 onward are set black, while 3 and 4 stay white.
        if (currentIsBlack) {
            row.setRange(startX, width);
        }
        return row;
    }
}
