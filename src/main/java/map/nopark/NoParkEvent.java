/*
 * Holds one no-park event: its state and flash mode, top and bottom text, start, end and icon
 * positions with their coordinate indices, ids, scale, rotation and a force-update flag. Events
 * are assembled through the nested Builder, whose setters each store one value and return the
 * builder for chaining. build() then copies every builder field into a new event. Fields stay
 * public and mutable after building, and nothing checks that state or flashState hold one of the
 * declared constants.
 */
package map.nopark;

import androidx.annotation.Nullable;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {
  /**
   * State codes are plain ints; 0 (STATE_NONE) is also what an unset state holds, since a Builder
   * with no setState call builds an event with state 0.
   */
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_CLOSED = 3;
  public static final int STATE_DONE = 4;
  public static final int STATE_NONE = 0;
  public static final int STATE_WARNING = 2;

  /**
   * Flash codes; FLASH_OFF is 0, so an event built without setFlashState reads as FLASH_OFF.
   */
  public static final int FLASH_ON = 1;
  public static final int FLASH_OFF = 0;
  public static final int FLASH_SLOW = 2;
  public static final int FLASH_FAST = 3;

  public int state;
  public int flashState;
  /**
   * Top and bottom text may be null; toString prints them quoted, so a null shows as 'null'.
   */
  @Nullable
  public String topContent;
  @Nullable
  public String bottomContent;
  @Nullable
  public LatLng startPos;
  /**
   * Coordinate indices default to 0 when unset, so a 0 cannot tell an unset index from a real
   * index 0.
   */
  public int startCoorIdx;
  @Nullable
  public LatLng endPos;
  public int endCoorIdx;
  public int iconCoorIdx;
  public LatLng iconPos;
  public int eventId;
  public long routeId;
  public long linkId;
  public float scale;
  public float rotation;
  public boolean forceUpdate;

  public int getFlashState() {
    return flashState;
  }

  @Nullable
  public String getTopContent() {
    return topContent;
  }

  public long getLinkId() {
    return linkId;
  }

  public int getState() {
    return state;
  }

  public int getIconCoorIdx() {
    return iconCoorIdx;
  }

  @Nullable
  public LatLng getStartPos() {
    return startPos;
  }

  public float getRotation() {
    return rotation;
  }

  @Nullable
  public LatLng getEndPos() {
    return endPos;
  }

  public long getRouteId() {
    return routeId;
  }

  public LatLng getIconPos() {
    return iconPos;
  }

  public int getEventId() {
    return eventId;
  }

  public int getStartCoorIdx() {
    return startCoorIdx;
  }

  @Nullable
  public String getBottomContent() {
    return bottomContent;
  }

  public boolean isForceUpdate() {
    return forceUpdate;
  }

  public int getEndCoorIdx() {
    return endCoorIdx;
  }

  public float getScale() {
    return scale;
  }

  /**
   * Lists every field except scale and rotation, joining them with string concatenation.
   */
  @Override
  public String toString() {
    return "NoParkEvent{" +
        "state=" + state +
        ", flashState=" + flashState +
        ", topContent='" + topContent + '\'' +
        ", bottomContent='" + bottomContent + '\'' +
        ", startPos=" + startPos +
        ", startCoorIdx=" + startCoorIdx +
        ", endPos=" + endPos +
        ", endCoorIdx=" + endCoorIdx +
        ", iconCoorIdx=" + iconCoorIdx +
        ", iconPos=" + iconPos +
        ", eventId=" + eventId +
        ", routeId=" + routeId +
        ", linkId=" + linkId +
        ", forceUpdate=" + forceUpdate +
        '}';
  }

  /**
   * Mirrors every field of NoParkEvent with the same defaults; setters do no validation, and the
   * last call for a field wins.
   */
  public static class Builder {
    public int state;
    public int flashState;
    @Nullable
    public String topContent;
    @Nullable
    public String bottomContent;
    @Nullable
    public LatLng startPos;
    public int startCoorIdx;
    @Nullable
    public LatLng endPos;
    public int endCoorIdx;
    public int iconCoorIdx;
    public LatLng iconPos;
    public int eventId;
    public long routeId;
    public long linkId;
    public float scale;
    public float rotation;
    public boolean forceUpdate;

    public Builder setState(int state) {
      this.state = state;
      return this;
    }

    public Builder setFlashState(int flashState) {
      this.flashState = flashState;
      return this;
    }

    public Builder setTopContent(@Nullable String topContent) {
      this.topContent = topContent;
      return this;
    }

    public Builder setBottomContent(@Nullable String bottomContent) {
      this.bottomContent = bottomContent;
      return this;
    }

    public Builder setStartPos(@Nullable LatLng startPos) {
      this.startPos = startPos;
      return this;
    }

    public Builder setStartCoorIdx(int startCoorIdx) {
      this.startCoorIdx = startCoorIdx;
      return this;
    }

    public Builder setEndPos(@Nullable LatLng endPos) {
      this.endPos = endPos;
      return this;
    }

    public Builder setEndCoorIdx(int endCoorIdx) {
      this.endCoorIdx = endCoorIdx;
      return this;
    }

    public Builder setIconCoorIdx(int iconCoorIdx) {
      this.iconCoorIdx = iconCoorIdx;
      return this;
    }

    public Builder setIconPos(LatLng iconPos) {
      this.iconPos = iconPos;
      return this;
    }

    public Builder setEventId(int event_id) {
      this.eventId = event_id;
      return this;
    }

    public Builder setRouteId(long route_id) {
      this.routeId = route_id;
      return this;
    }

    public Builder setLinkId(long linkId) {
      this.linkId = linkId;
      return this;
    }

    public Builder setScale(float scale) {
      this.scale = scale;
      return this;
    }

    public Builder setRotation(float rotation) {
      this.rotation = rotation;
      return this;
    }

    public Builder setForceUpdate(boolean forceUpdate) {
      this.forceUpdate = forceUpdate;
      return this;
    }

    /**
     * Creates a new event on each call, so one builder can produce several events; primitive
     * fields are copied by value, while the LatLng and String references are shared, not cloned.
     */
    public NoParkEvent build() {
      NoParkEvent event = new NoParkEvent();
      // Each builder field maps to the event field of the same name, and the order of the
      // assignments does not matter; adding a field means adding it both here and in the builder.
      event.state = state;
      event.topContent = topContent;
      event.bottomContent = bottomContent;
      event.startPos = startPos;
      event.startCoorIdx = startCoorIdx;
      event.scale = scale;
      event.endPos = endPos;
      event.endCoorIdx = endCoorIdx;
      event.rotation = rotation;
      event.iconPos = iconPos;
      event.iconCoorIdx = iconCoorIdx;
      event.flashState = flashState;
      event.eventId = eventId;
      event.routeId = routeId;
      event.linkId = linkId;
      event.forceUpdate = forceUpdate;
      return event;
    }
  }
}
