/*
 * Tracks remaining distance and time for the whole route and for numbered segments, marking a
 * segment closed by setting a value to UNSET. The route segment uses id -1 and lives apart from
 * the segments map, whose keys are the ids updateSegment looks up. Each successful update calls
 * touch, which flags the timer as started and records the time. setCurrentStep closes every mapped
 * segment up to the given step and refills the later ones, and it clears the started flag until
 * the next update.
 */
package navi.route2;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class SegmentTimer {
    /**
     * Sentinel stored in a segment's distance or time to mark it closed; getters then report 0.
     */
    public static final int UNSET = Integer.MIN_VALUE;

    @NonNull
    public final Segment routeSegment;
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, Segment> segments;

    public volatile int currentStep = -1;


    public long lastUpdateTime;

    public final Route config;
    public boolean started;

    /**
     * A positive timeoutSeconds wins; otherwise minutes are converted, e.g. timeoutSeconds 0 and
     * timeoutMinutes 5 gives 300. The tolerance goes into the segment's distance slot, matching
     * the Segment constructor's argument order.
     */
    public SegmentTimer(Route config) {
        this.segments = new HashMap<>();
        this.config = config;
        if (config.timeoutSeconds > 0) {
            this.routeSegment = new Segment(-1, config.tolerance, config.timeoutSeconds);
        } else {
            this.routeSegment = new Segment(-1, config.tolerance, config.timeoutMinutes * 60);
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean updateRouteSegment(int remainDists, int remainSecs) {
        if (this.routeSegment.isInvalid()) {
            return false;
        }
        this.touch();
        Segment.setRemainingDistance(this.routeSegment, remainDists);
        Segment.setRemainingTime(this.routeSegment, remainSecs);

        return true;
    }

    /**
     * For step 2, segments keyed 1 and 2 become UNSET and a segment keyed 3 is refilled with the
     * tolerance and timeoutMinutes times 60. Null map values are skipped.
     */
    public void setCurrentStep(int step) {
        this.started = false;
        this.currentStep = step;
        for (Map.Entry<Integer, Segment> e : this.segments.entrySet()) {
            Segment segment = e.getValue();
            if (segment == null) {
                continue;
            }
            if (e.getKey() <= this.currentStep) {
                Segment.setRemainingTime(segment, UNSET);
                Segment.setRemainingDistance(segment, UNSET);
            } else {
                segment.setRemaining(config.tolerance, config.timeoutMinutes * 60);
            }
        }
    }

    public Segment getSegment(int id) {
        return segments.get(id);
    }

    @NonNull
    public Segment getRouteSegment() {
        return this.routeSegment;
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Reopens the route segment using the same seconds-or-minutes choice as the constructor.
     */
    public void resetRouteSegment() {
        this.routeSegment.setRemaining(config.tolerance,
                config.timeoutSeconds > 0 ? config.timeoutSeconds : config.timeoutMinutes * 60);
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final void touch() {
        if (!this.started) {
            this.started = true;
        }
        this.lastUpdateTime = HWSystem.currentTime();
    }

    /**
     * An unknown id or a closed segment returns false and leaves the started flag and the
     * timestamp unchanged.
     */
    public boolean updateSegment(int uid, int remainingDistance, int remainingTime) {
        Segment segment = segments.get(uid);
        if (segment == null || segment.isInvalid()) {
            return false;
        }
        this.touch();
        Segment.setRemainingTime(segment, remainingTime);
        Segment.setRemainingDistance(segment, remainingDistance);
        return true;
    }

    /**
     * Sets the remaining distance and time of the last pass point's segment, UNSET closing it.
     * False when there is no pass point or its segment is already closed.
     */
    public boolean checkPassPoint(int remainDists, int remainSecs) {
        int size = config.passPoints.size();
        return size > 0 && updateSegment(config.passPoints.get(size - 1).passPointId, remainDists, remainSecs);
    }

    public void clearSegments() {
        this.segments.clear();
    }


    /**
     * Holds one segment's remaining distance and time; either one being UNSET makes the segment
     * closed.
     */
    public static class Segment {
        public final int segmentId;
        public int remainingTime;
        public int remainingDistance;

        public Segment(int segmentId, int remainDists, int remainSecs) {
            this.segmentId = segmentId;
            this.remainingDistance = remainDists;
            this.remainingTime = remainSecs;
        }

        public static int setRemainingDistance(Segment segment, int remainingDistance) {
            segment.remainingDistance = remainingDistance;
            return remainingDistance;
        }

        public static int setRemainingTime(Segment segment, int remainingTime) {
            segment.remainingTime = remainingTime;
            return remainingTime;
        }

        // true once either value has been reset to UNSET
        public boolean isInvalid() {
            return this.remainingDistance == UNSET || this.remainingTime == UNSET;
        }

        public int getRemainingTime() {
            // A closed segment reports 0 here rather than the sentinel, so callers never see
            // UNSET.
            if (isInvalid()) {
                return 0;
            }
            return remainingTime;
        }

        public int getRemainingDistance() {
            if (isInvalid()) {
                return 0;
            }
            return remainingDistance;
        }

        public void setRemaining(int remainDists, int remainSecs) {
            this.remainingDistance = remainDists;
            this.remainingTime = remainSecs;
        }

        public int getSegmentId() {
            return this.segmentId;
        }
    }
}
