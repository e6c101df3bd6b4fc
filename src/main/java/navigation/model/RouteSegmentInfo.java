/*
 * Plain mutable record of one route segment: shape index range, road attributes, traffic values,
 * timing, distance, identifiers and raw bytes, all public fields with no validation.
 */
package navigation.model;

public class RouteSegmentInfo {
    public int    startIndex;
    public int    endIndex;
    public String roadName;
    public int    roadClass;
    public boolean isTollRoad;
    public int    speedLimit;
    public int    laneCount;
    public int    trafficLevel;
    public int    congestion;
    public long   startTime;
    public long   durationMs;
    public int    distance;
    public String roadCode;
    public String segmentId;
    public long timestamp;
    public byte[] rawData;
}
