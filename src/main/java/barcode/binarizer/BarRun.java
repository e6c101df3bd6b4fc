/*
 * One merged luminance edge in a row: its total change, which side is dark, and its weighted pixel
 * position.
 */
package barcode.binarizer;

public final class BarRun {
  public int size;
  public boolean black;
  public float center;
}
