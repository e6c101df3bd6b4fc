/*
 * Orders runs by center, ascending; the float difference is truncated to an int, so centers less
 * than one apart compare equal.
 */
package barcode.binarizer;

import java.util.Comparator;

public final class CenterComparator implements Comparator<BarRun> {

  public static final CenterComparator INSTANCE = new CenterComparator();

  @Override
  public int compare(BarRun o1, BarRun o2) {
    return (int) (o1.center - o2.center);
  }
}
