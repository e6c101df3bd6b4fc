/*
 * Mutable holder for a timestamp, zero by default, and an optional label.
 */
package app.logging2;

public class Snapshot {
  public long timestamp = 0;
  public String label = null;
}
