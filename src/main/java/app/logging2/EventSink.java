/*
 * Declares a sink for plain messages, categorized events, and categorized events with extras; NOOP
 * discards every call.
 */
package app.logging2;

import java.util.Map;

public interface EventSink {
  void recordMessage(String message);
  void recordEvent(String category, String text);
  /**
   * The extras Map is raw, so entry types go unchecked.
   */
  void recordWithExtras(String category, String text, Map extras);

  /** Implementation that ignores every call. */
  EventSink NOOP = new EventSink() {
    @Override
    public void recordMessage(String message) {

    }

    @Override
    public void recordEvent(String category, String text) {

    }

    @Override
    public void recordWithExtras(String category, String text, Map extras) {

    }
  };
}
