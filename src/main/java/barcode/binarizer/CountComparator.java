/*
 * Orders runs by size, descending, so the largest luminance changes sort first.
 */
package barcode.binarizer;

import java.util.Comparator;

public final class CountComparator implements Comparator<BarRun> {

  public static final CountComparator INSTANCE = new CountComparator();

  @Override
  public int compare(BarRun o1, BarRun o2) {
    return o2.size - o1.size;
  }
}
