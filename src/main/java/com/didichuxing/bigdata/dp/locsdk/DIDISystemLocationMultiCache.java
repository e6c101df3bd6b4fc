/*
 * Keeps a short history of platform location fixes and of converted locations, shared through one
 * process-wide instance. cacheLocation is the entry point. It checks a fix, appends it to the raw
 * systemLocations list and converts it. It then trims both converted lists by age and count and
 * passes the copy to addValidLocation, which either stores it in locations or leaves it for
 * filteredLocations. All three lists are guarded by one ReentrantLock, and because the lock is
 * reentrant, helpers that lock again can run while it is already held.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

public class DIDISystemLocationMultiCache {
    public final LinkedList<DIDILocation> locations;
    public final LinkedList<DIDILocation> filteredLocations;
    public final LinkedList<Location> systemLocations;
    /**
     * Read in getInstance with double-checked locking; volatile makes a fully built instance
     * visible to threads that skip the synchronized block.
     */
    public volatile static DIDISystemLocationMultiCache instance = null;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * The reference is fetched once in the constructor and kept for the life of the instance.
     */
    public final ApolloProxy.SysLocCacheParams cacheParams ;

    private DIDISystemLocationMultiCache(){
        locations = new LinkedList<DIDILocation>();
        filteredLocations = new LinkedList<DIDILocation>();
        systemLocations = new LinkedList<Location>();
        this.cacheParams = ApolloProxy.getSysLocCacheParams();
    }

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }

        return instance;
    }

    /**
     * Returns a snapshot taken under the lock so callers can iterate it without holding the lock;
     * later changes to the cache do not appear in it.
     */
    public ArrayList<Location> copySystemLocations() {
        this.lock.lock();

        ArrayList copy;
        try {
            copy = new ArrayList(this.systemLocations);
        } finally {
            this.lock.unlock();
        }

        return copy;
    }

    /**
     * Works on whichever list is passed, either locations or filteredLocations, and gives null for
     * an empty list instead of letting getLast throw.
     */
    public final DIDILocation getLastLocation(LinkedList<DIDILocation> locations) {
        this.lock.lock();

        DIDILocation last;
        try {
            last = locations.size() > 0 ? (DIDILocation)locations.getLast() : null;
        } finally {
            this.lock.unlock();
        }

        return last;
    }

    public void clearSystemLocations() {
        this.lock.lock();

        try {
            this.systemLocations.clear();
        } finally {
            this.lock.unlock();
        }

    }

    // 返回 false 表示该位置被过滤，由调用方放入 filteredLocations
    public final boolean addValidLocation(DIDILocation newLoc) throws IllegalStateException {
        // Returns true when the location was stored or replaced the last entry. It also returns
        // true for the first candidate, even when that one failed the maxAccuracy check and was
        // dropped. Example with maxSpeed 40: last fix at time 10000, new fix at 12500 and 90 away
        // gives timeDiff 2 and speed 45, so false.
        boolean added = false;
        this.lock.lock();

        try {
            boolean handled;
            // An empty history has nothing to compare against, so only accuracy decides whether
            // the first entry is kept.
            if (this.locations.isEmpty()) {
                if ((double)newLoc.getAccuracy() <= this.cacheParams.maxAccuracy) {
                    this.locations.add(newLoc);
                }

                handled = true;
                return handled;
            }

            // Locking again inside getLastLocation is allowed because the lock is reentrant and
            // already held here.
            DIDILocation lastLoc = this.getLastLocation(this.locations);
            if (lastLoc == null) {
                throw new IllegalStateException("lastLocation is null");
            }

            double distance = EvilTransform.calculateDistance(lastLoc.getLatitude(), lastLoc.getLongitude(), newLoc.getLatitude(), newLoc.getLongitude());
            // Integer division truncates to whole seconds, so any gap under 1000 ms becomes 0. A
            // clock going backward throws; cacheLocation logs it and stores the fix in neither
            // list.
            long timeDiff = (newLoc.getTime() - lastLoc.getTime()) / 1000L;
            if (timeDiff < 0L) {
                throw new IllegalStateException("location time back=" + timeDiff);
            }

            if (!(distance < this.cacheParams.minDistance)) {
                // Guards the division below; fixes within the same second are judged as if one
                // second apart.
                if (timeDiff == 0L) {
                    timeDiff = 1L;
                }

                double speed = distance / (double)timeDiff;
                if (!(speed < this.cacheParams.maxSpeed)) {
                    return added;
                }

                // With a window enabled and a previously rejected fix, the new fix is kept only if
                // it lies at least as far from that rejected fix as from the last kept fix;
                // otherwise false is returned. With no rejected fix yet, it falls through to a
                // plain append.
                if (this.cacheParams.filterWindow > 0) {
                    DIDILocation lastFLoc = this.getLastLocation(this.filteredLocations);
                    if (lastFLoc != null) {
                        double fdistance = EvilTransform.calculateDistance(lastFLoc.getLatitude(), lastFLoc.getLongitude(), newLoc.getLatitude(), newLoc.getLongitude());
                        if (!(fdistance < distance)) {
                            this.locations.add(newLoc);
                            added = true;
                        }

                        return added;
                    }
                }

                this.locations.add(newLoc);
                added = true;
                return added;
            }

            // A point closer than minDistance counts as the same place: the newest entry is
            // swapped in, so the list length stays the same and true is returned.
            this.replaceLastLocation(this.locations, newLoc);
            added = true;
        } finally {
            this.lock.unlock();
        }

        return added;
    }

    public final void replaceLastLocation(LinkedList<DIDILocation> locations, DIDILocation newLocation) {
        this.lock.lock();

        try {
            if (!locations.isEmpty()) {
                locations.removeLast();
                locations.add(newLocation);
            }
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Returns null until at least minSize entries are held; for example, minSize 3 with two
     * entries gives null.
     */
    public DIDILocation getLatestLocation() {
        return this.locations.size() >= this.cacheParams.minSize ? this.getLastLocation(this.locations) : null;
    }

    public void clearLocations() {
        this.lock.lock();

        try {
            this.locations.clear();
            this.filteredLocations.clear();
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Runs two passes. First it drops every entry, wherever it sits, whose age against
     * SystemClock.elapsedRealtime() exceeds maxAge. Then it removes from the head, oldest first,
     * until at most maxCnt remain; maxCnt 0 empties the list.
     */
    public final void trimLocations(LinkedList<DIDILocation> locations, int maxCnt, int maxAge) {
        this.lock.lock();

        try {
            long currTime = SystemClock.elapsedRealtime();

            Iterator<DIDILocation> it = locations.iterator();
            while(it.hasNext()) {
                if (currTime - it.next().getElapsedRealtime() > (long)maxAge) {
                    it.remove();
                }
            }

            while(locations.size() > maxCnt) {
                locations.removeFirst();
            }
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Removes the oldest entries from the head until at most maxCnt remain.
     */
    public final void trimSystemLocations(LinkedList<Location> locations, int maxCnt) {
        this.lock.lock();

        try {
            while(locations.size() > maxCnt) {
                locations.removeFirst();
            }
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Does nothing when the cache is disabled or Utils.isLocationCorrect rejects the fix.
     */
    public void cacheLocation(Location systemLocation) {
        if (!this.cacheParams.enabled) {
            return;
        }

        boolean valid = Utils.isLocationCorrect(systemLocation);
        if (!valid) {
            LogHelper.log("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }

        this.lock.lock();
        try {
            // Trimming runs before the add, so the list can hold systemLocationCount + 1 entries
            // afterward; with a count of 5, a full list of 5 becomes 6.
            this.trimSystemLocations(this.systemLocations, this.cacheParams.systemLocationCount);
            this.systemLocations.add(systemLocation);
        } finally {
            this.lock.unlock();
        }
        DIDILocation didiLocation = DIDILocation.fromLocation(systemLocation, "gps", 1, System.currentTimeMillis());
        // Trimming both converted lists first means addValidLocation compares against a current
        // last entry; filteredLocations uses its own age limit.
        this.trimLocations(this.locations, this.cacheParams.locationCount, this.cacheParams.locationMaxAge);
        this.trimLocations(this.filteredLocations, this.cacheParams.locationCount, this.cacheParams.filteredMaxAge);

        this.lock.lock();
        try {
            // Holding the lock across the check and the fallback add keeps other threads from
            // changing the lists between the two steps.
            if (!this.addValidLocation(didiLocation)) {
                    this.filteredLocations.add(didiLocation);
            }
        } catch (IllegalStateException e) {
            LogHelper.log("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        } finally {
            this.lock.unlock();
        }

    }

}
