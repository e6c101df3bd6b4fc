/*
 * Mutable holder for one lane guidance item: identifiers, position, icon name or bitmap, texts,
 * type, status, time, index, width and direction, with a compact toString for logs.
 */
package navigation.model;

import android.graphics.Bitmap;

import com.didi.map.outer.model.LatLng;

public class NavigationLaneDescriptor {
    public int laneId;
    public LatLng lanePoint=null;
    public String laneIcon;
    public String laneText;
    public String laneDescription;
    public int laneType;
    public int laneStatus;
    public long laneTimeMs;
    public int laneIndex;
    public String laneExtra;
    public int laneWidth;
    public Bitmap laneBitmap = null;
    public String laneDirection;

    @Override
    public String toString() {
        // Values are joined by commas without field names, in declaration order, leaving out
        // laneBitmap and laneDirection, so reading the output requires knowing that order.
        return "NavigationLaneDescriptor{ " +
                laneId + "," +
                lanePoint + "," +
                laneIcon + "," +
                laneText + "," +
                laneDescription + ","+
                laneType + "," +
                laneStatus + "," +
                laneTimeMs + "," +
                laneIndex + "," +
                laneExtra + "," +
                laneWidth + "}";
    }
}
