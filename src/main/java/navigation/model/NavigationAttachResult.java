/*
 * Mutable record of one location match against a route: the raw and matched positions, indices
 * into the route shape, heading, speed, accuracy and timestamps. Fields start at Java defaults
 * (false, 0, null) and are set directly by whoever fills the record.
 */
package navigation.model;

import com.didi.map.outer.model.LatLng;

public class NavigationAttachResult {
    public boolean isValidAttach;
    public int originalPrePointIndex;
    public long localTime;
    public long preProcessTime;
    public long timeStamp;
    public LatLng location;
    public LatLng attached;
    public LatLng originPoint;
    public int segmentIndex;
    public int prePointIndex;
    public float direction;
    public float velocity;
    public double shapeOffset;
    public float locationAccuracy;

    @Override
    public String toString() {
        // Includes every field, in a different order from the declarations; a null LatLng is
        // printed as the text null by string concatenation.
        return "NavigationAttachResult{" +
                "isValidAttach=" + isValidAttach +
                ", location=" + location +
                ", attached=" + attached +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + originalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp + '}';
    }
}
