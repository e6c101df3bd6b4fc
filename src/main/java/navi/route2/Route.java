/*
 * Carries one navigation route's data as mostly public fields: geometry, traffic, names, pass
 * points and a native map-route handle. Pass-point progress is driven by a SegmentTimer that
 * receives this route. Each pass point sits in passPoints and also gets a timing segment in
 * passPointTracker.segments, keyed by passPointId. The tracker's currentStep is the index into
 * passPoints that advancePassPoint, checkPassPointArrival and updateStep move or read. setEndStep
 * resets the tracker's route-wide segment, and finalize may destroy the native route.
 */
package navi.route2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.outer.navigation.DriverDistanceInfo;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import routeline.LineItem;
import stream.StreamSerializable;

public class Route implements StreamSerializable {

    public static final int LINE_STATE_ACTIVE = 1;
    public static final int LINE_STATE_BLOCKED = 2;
    public static final int LINE_STATE_DONE = 3;
    public static final int LINE_STATE_NONE = 0;
    /**
     * The level values overlap: FAST and NORMAL are both 1, and JAM and SLOW are both 2, so a
     * stored level cannot tell those pairs apart.
     */
    public static final int TRAFFIC_LEVEL_CLOSED = 4;
    public static final int TRAFFIC_LEVEL_FAST = 1;
    public static final int TRAFFIC_LEVEL_JAM = 2;
    public static final int TRAFFIC_LEVEL_NORMAL = 1;
    public static final int TRAFFIC_LEVEL_SLOW = 2;
    public static final int TRAFFIC_LEVEL_UNKNOWN = 0;

    public static final String FUTURE_TRAFFIC_TAG_KEY = "future_traffic_tag_expect_time";

    @Nullable
    public ArrayList<ClickBlockBubbleParam> clickBubbles;
    public String vendorName;
    public String futureTrafficToast;
    public LatLng futureTrafficPos;
    public String futureTrafficTag;
    public String futureTrafficTagEta;
    public ArrayList<routeinfo.RouteSection> sections;
    @Nullable
    public routeinfo.TrafficInfo trafficInfo;
    public boolean trafficReady;
    /**
     * getTrafficTagName searches this list for a matching tagId; it does not consult sections.
     */
    public ArrayList<routeinfo.RouteSection> sectionList;
    public ArrayList<Long> timeStamps;
    public List<LatLng> routePoints;
    public ArrayList<Integer> trafficLevels;
    public Collection<RouteSectionWithName> sectionNameSet;
    public List<RouteSectionWithName> sectionNames;
    public int currentStep;
    public String routeName;
    public int routeIndex;
    public String routeId;
    @Nullable
    public ArrayList<ReasonForUnreasonableRouteIconParam> unreasonableIcons;
    public boolean offRoute;
    public String expectTime;
    /**
     * Final list, created empty in the constructor. equals compares it element by element, whereas
     * getIntersectionPoints builds its result from lineItems instead.
     */
    public final ArrayList<LatLng> intersectionPoints;
    public List<RouteIntersectionInfo> intersections;
    /**
     * Starts at -1, like nearestIndex, selectedPassPoint and speedHundredths, as an unset value.
     */
    public int lightCount;
    public LatLng lastPoint;
    public LatLng fromPoint;
    public LatLng toPoint;
    public byte[] extraBytes;
    public int stepCount;
    public int tollCount;
    public int offset;
    public int nearestIndex;
    public List<LatLng> shapePoints;
    public int shapeCount;
    public int routeMode;
    public boolean showTraffic;
    public String fromName;
    public String toName;
    public String routeLabel;
    public RoutePoint startStep;
    public RoutePoint endStep;
    public long createTime;
    public long updateTime;
    public boolean endReached;
    public byte[] routeBytes;
    public byte[] detailBytes;
    public byte[] checksumBytes;
    public ArrayList<LineItem> lineItems;
    public List<RoutePassPoint> passPoints;
    public int selectedPassPoint;
    public int segmentCount;
    public String routeTag;
    public String routeKey;
    public int sequence;
    /**
     * Offset given to every segment created by addPassPoints; fixed once from the constructor's
     * singleOffset argument.
     */
    public final int tolerance;
    /**
     * Timeout for segments created by addPassPoints, converted to seconds as minutes * 60. It also
     * takes part in equals.
     */
    public final int timeoutMinutes;
    /** When positive, the route-wide timeout in seconds, used instead of timeoutMinutes. */
    public int timeoutSeconds;

    /**
     * Built with this route. Its currentStep indexes passPoints, and its segments are keyed by
     * passPointId, so the list and the segments must be changed together.
     */
    @NonNull
    public final SegmentTimer passPointTracker;

    /**
     * Native handle that finalize destroys unless NavConfig.keepRouteOnFinalize is set.
     */
    public maproute.NativeRoute mapRoute;

    public Object tag;
    @Nullable
    public DriverYawReason yawReason;
    /**
     * Speed times 100, truncated by setSpeed; -1 until set.
     */
    public int speedHundredths;

    public DriverDistanceInfo driverDistance;

    public final int maxPassPoints = 101;

    public int passPointIndex = 0;

    public TrafficSpan listener;

    // Returns 2 when moved on to the next pass point, 1 when the last one was passed, 0 otherwise.
    public int advancePassPoint() {
        // While a later pass point exists, the step moves forward and the new point is registered
        // with Integer.MIN_VALUE for both remaining values. For example, with 3 pass points and
        // currentStep 0, the step becomes 1 and the method returns 2.
        if (passPointTracker.currentStep + 1 < passPoints.size()) {
            passPointTracker.currentStep++;
            passPointTracker.updateSegment(passPoints.get(passPointTracker.currentStep).passPointId, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 2;
        }

        // Moving past the last point: with 3 pass points and currentStep 2, the step becomes 3, so
        // getPassPointId then returns -1. The tracker's checkPassPoint is called instead of
        // updateSegment.
        int size = passPoints.size();
        if (passPointTracker.currentStep + 1 == size) {
            passPointTracker.currentStep++;
            passPointTracker.checkPassPoint(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 1;
        }
        // Reached only when currentStep is already at or beyond the list size; nothing changes
        // apart from the log line.
        HWLog.log(1, "Route", "can't set passpoint because " + passPointTracker.currentStep + ", while passpoint.size=" + passPoints.size());
        return 0;
    }

    /**
     * Appends one pass point and registers its segment with the caller's offset and a timeout of
     * minutes * 60 seconds, for example 5 minutes gives 300. A null point is ignored entirely.
     */
    public void addPassPoint(RoutePassPoint point, int minutes, int offset) {
        if (point == null) {
            return;
        }
        passPoints.add(point);
        passPointTracker.segments.put(point.passPointId, new SegmentTimer.Segment(point.passPointId, offset, minutes * 60));
    }

    /**
     * Every element, nulls included, is appended to passPoints. Only non-null points get a
     * segment, and each uses the route-wide tolerance and timeoutMinutes * 60 rather than
     * per-point values.
     */
    public void addPassPoints(Collection<RoutePassPoint> points) {
        if (points == null) {
            return;
        }
        passPoints.addAll(points);
        for (RoutePassPoint point : points) {
            if (point != null) {
                passPointTracker.segments.put(point.passPointId, new SegmentTimer.Segment(point.passPointId, tolerance, timeoutMinutes * 60));
            }
        }
    }

    /**
     * Clears the list and the tracker's segments together, so no segment outlives its pass point.
     */
    public void clearPassPoints() {
        passPoints.clear();
        passPointTracker.clearSegments();
    }

    /**
     * Two routes are equal when routeMode, tolerance, timeoutMinutes, routeId, startStep, endStep
     * and every intersection point, in order, all match. Pass points, traffic and geometry are
     * ignored. A non-Route argument, including null, falls back to Object.equals.
     */
    @Override
    public boolean equals(Object obj) {
        boolean retval;
        if (obj != null && obj instanceof Route) {
            Route tar = (Route) obj;
            if (tar.routeMode != this.routeMode || tar.tolerance != this.tolerance || !com.didi.hawaii.utils.ObjectUtil.isEqual(tar.routeId, this.routeId) || !com.didi.hawaii.utils.ObjectUtil.isEqual(tar.startStep, this.startStep) || !com.didi.hawaii.utils.ObjectUtil.isEqual(tar.endStep, this.endStep) || tar.timeoutMinutes != this.timeoutMinutes || tar.intersectionPoints.size() != intersectionPoints.size()) {
                retval = false;
            } else {
                // Both lists are already known to be the same size, so this compares them index by
                // index and stops at the first mismatch.
                for (int i = 0; i < tar.intersectionPoints.size(); ++i) {
                    if (!com.didi.hawaii.utils.ObjectUtil.isEqual(tar.intersectionPoints.get(i), intersectionPoints.get(i))) {
                        retval = false;
                        return retval;
                    }
                }
                retval = true;
                return retval;
            }
            return retval;
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Runs when the garbage collector finalizes this object. Nulling the field after destroy keeps
     * this path from destroying the same native route twice.
     */
    @Override
    public void finalize() throws Throwable {

        if (!com.didi.hawiinav.common.utils.NavConfig.keepRouteOnFinalize) {
            if (this.mapRoute != null) {
                this.mapRoute.destroy();
                this.mapRoute = null;
            }
        }

        super.finalize();
    }

    /**
     * Creates empty collections and sets the unset markers. It also fixes the timeout in minutes
     * and the offset that addPassPoints applies to each new segment.
     */
    public Route(int timeout, int singleOffset) {
        passPoints = new ArrayList<RoutePassPoint>();
        shapePoints = new ArrayList<LatLng>();
        routeId = "";
        intersectionPoints = new ArrayList<LatLng>();
        sectionNames = new ArrayList<RouteSectionWithName>();
        sectionNameSet = new HashSet<RouteSectionWithName>();
        trafficLevels = new ArrayList<Integer>();
        routePoints = new ArrayList<LatLng>();
        timeStamps = new ArrayList<Long>();
        offRoute = false;
        lightCount = -1;
        lastPoint = null;
        stepCount = 0;
        nearestIndex = -1;
        showTraffic = false;
        endReached = false;
        lineItems = new ArrayList<LineItem>();
        selectedPassPoint = -1;
        routeKey = "";
        speedHundredths = -1;
        shapeCount = 0;
        routeMode = 1;
        tollCount = 0;
        offset = 0;
        currentStep = 0;
        intersections = new ArrayList<RouteIntersectionInfo>();
        driverDistance = new DriverDistanceInfo();
        timeoutMinutes = timeout;
        tolerance = singleOffset;
        // Created last, so every field set above is already in place when the tracker receives
        // this route.
        passPointTracker = new SegmentTimer(this);
    }

    /**
     * Only pass points after the current step reach the tracker; anything else returns false and
     * changes nothing.
     */
    public boolean checkPassPointArrival(int passPointId, int remainDists, int remainSecs) {
        // Scanning starts at currentStep + 1, and the first later entry with the id decides the
        // result. For example, with ids [7, 8, 9] and currentStep 0, id 8 or 9 is forwarded, while
        // 7 returns false. With currentStep -1, the whole list is searched.
        for (int i = getCurrentPassPoint() + 1; i < passPoints.size(); i++) {
            if (passPoints.get(i).passPointId == passPointId) {
                return passPointTracker.updateSegment(passPointId, remainDists, remainSecs);
            }
        }
        return false;
    }

    /**
     * Forwards both values unchanged to the tracker, with none of the index filtering that
     * checkPassPointArrival applies.
     */
    public boolean checkPassPoint(int i, int i1) {
        return passPointTracker.checkPassPoint(i, i1);
    }

    public String getExpectTime() {
        return this.expectTime;
    }

    public int getCurrentPassPoint() {
        return passPointTracker.currentStep;
    }

    /**
     * Returns the tagName of the first section in sectionList whose tagId equals tag. It returns
     * null when sectionList is null or empty, or when no section matches.
     */
    @Nullable
    public String getTrafficTagName(int tag) {

        if (sectionList != null && sectionList.size() > 0) {
            for (routeinfo.RouteSection section : sectionList) {
                if (section.tagId == tag) {
                    return section.tagName;
                }
            }
        }
        return null;
    }

    public maproute.NativeRoute getMapRoute() {
        return this.mapRoute;
    }

    public String getRouteKey() {
        return this.routeKey;
    }

    /**
     * Bounds-checked access: a negative or too-large index returns null instead of throwing.
     */
    public RoutePassPoint getPassPoint(int index) {
        if (index >= 0 && index < passPoints.size()) {
            return passPoints.get(index);
        } else {
            return null;
        }
    }

    public int getPassPointCount() {
        return this.passPoints.size();
    }

    /**
     * Returns -1 while no pass point is current, or after the last one; otherwise returns the
     * current pass point's passPointId.
     */
    public int getPassPointId() {
        int step = this.passPointTracker.currentStep;
        // With passPointIds [7, 8, 9], step 1 returns 8, and step 3, reached after advancing past
        // the last point, returns -1.
        return step < 0 || step >= this.passPoints.size() ? -1 : this.passPoints.get(step).passPointId;
    }

    /**
     * Returns the live list, so elements added through it get no tracker segment, unlike
     * addPassPoint and addPassPoints.
     */
    @NonNull
    public List<RoutePassPoint> getPassPoints() {
        return this.passPoints;
    }

    @NonNull
    public SegmentTimer getPassPointTracker() {
        return this.passPointTracker;
    }

    public String getRouteName() {
        return this.routeName;
    }

    public String getRouteTag() {
        return this.routeTag;
    }

    public int getRouteIndex() {
        return this.routeIndex;
    }

    public RoutePoint getEndStep() {
        return this.endStep;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getSelectedPassPoint() {
        return this.selectedPassPoint;
    }

    public int getSpeedHundredths() {
        return this.speedHundredths;
    }

    public RoutePoint getStartStep() {
        return this.startStep;
    }

    /**
     * Builds a new list from each lineItem's position on every call; it never returns the
     * intersectionPoints field.
     */
    @Deprecated
    public ArrayList<LatLng> getIntersectionPoints() {
        ArrayList<LatLng> intersectionPoints = new ArrayList<LatLng>();
        for (LineItem item : lineItems) {
            intersectionPoints.add(item.position);
        }
        return intersectionPoints;
    }

    @Override
    public void read(DataInputStream dis) throws Exception{

    }

    public void readFrom(DataInputStream dis, boolean flag) throws Exception {

    }

    /**
     * Changing the destination also resets the tracker's route-wide segment, unlike setStartStep,
     * which only stores the value.
     */
    public void setEndStep(RoutePoint endStep) {
        this.endStep = endStep;
        passPointTracker.resetRouteSegment();
    }

    public void setMapRoute(maproute.NativeRoute mapRoute) {
        this.mapRoute = mapRoute;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Swaps only the list reference. Tracker segments and currentStep stay as they were, so they
     * may no longer match the new list.
     */
    public void setPassPoints(List<RoutePassPoint> points) {
        this.passPoints = points;
    }

    public void setRouteIndex(int index) {
        this.routeIndex = index;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteTag(String routeTag) {
        this.routeTag = routeTag;
    }

    public void setSelectedPassPoint(int selectedPassPoint) {
        this.selectedPassPoint = selectedPassPoint;
    }

    /**
     * Stores hundredths truncated toward zero; for example, 12.5 becomes 1250 and 0.009 becomes 0.
     */
    public void setSpeed(double speed) {
        this.speedHundredths = (int) (speed * 1e2);
    }

    public void setStartStep(RoutePoint startStep) {
        this.startStep = startStep;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Moves the tracker's current pass-point index, which getCurrentPassPoint, getPassPointId,
     * advancePassPoint and checkPassPointArrival all read.
     */
    public void updateStep(int step) {
        passPointTracker.setCurrentStep(step);
    }

    @Override
    public void write(DataOutputStream dos) throws Exception {

    }

    /**
     * Copies each lineItem's id, start and end index, type and status into a new LineStatus. It
     * returns null, not an empty status, when lineItems is null or empty.
     */
    public LineStatus toLineStatus() {
        if (lineItems != null && !lineItems.isEmpty()) {
            LineStatus lineStatus = new LineStatus();
            for (LineItem item : lineItems) {
                lineStatus.items.add(new LineStatus.Item(item.id, item.startIndex, item.endIndex, item.type, item.status));
            }
            return lineStatus;
        }
        return null;
    }

    /**
     * Reports only the four future-traffic fields, not the route's identity or geometry.
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();

        result.append("Route{");
        result.append("futureTrafficTag='").append(futureTrafficTag).append('\'');
        result.append(", futureTrafficPos=").append(futureTrafficPos);
        result.append(", futureTrafficTagETA='").append(futureTrafficTagEta).append('\'');
        result.append(", futureTrafficToast='").append(futureTrafficToast).append('\'');
        result.append('}');
        return result.toString();
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing Route and can only be
     * created through one.
     */
    public class TrafficSpan {
        public String name;
        public int endIndex;
        public int level;
        public int startIndex;
    }
}
