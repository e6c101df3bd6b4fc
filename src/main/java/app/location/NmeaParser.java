package app.location;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import geo.CoordinateTransform;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 解析nmea sentence, 这里只解析GGA
 */
public class NmeaParser {

    public static final int MAX_MESSAGES = 5;
    public Context context = null;
    public CopyOnWriteArrayList<NmeaMessage> messages = new CopyOnWriteArrayList<>();
    public Location lastLocation;

    public NmeaParser(Context context) {
        this.context = context;
    }

    /**
     * Keeps only sentences starting "$G" whose type is GGA. For example, "$GPGGA,..." has first
     * field "$GPGGA", and substring(3, 6) gives "GGA". A first field shorter than 6 characters
     * throws and is dropped.
     */
    public void onNmeaSentence(String nmeaSentence, long timestamp) {
        if (nmeaSentence == null) {
            return;
        }
        if (!nmeaSentence.startsWith("$G")) {
            return;
        }
        try {
            String nmeaKey = nmeaSentence.split(",")[0].substring(3, 6);
            if ("GGA".equals(nmeaKey)) {
                addMessage(messages, nmeaSentence, timestamp);
            }
        } catch (Exception e) {
            // malformed sentences are ignored
        }
    }

    /**
     * Returns field 9 (altitude) of the newest GGA only when its position, after CoordinateTransform, is within
     * 0.000001 of lastLocation on both axes. Returns -1 when there is no message or location, the
     * field is empty, the positions differ, or parsing fails.
     */
    public float getGgaAltitude() {
        // Read once into a local so the null check and the comparison use the same location.
        Location location = lastLocation;
        NmeaMessage nmeaMessage = getLatestMessage();
        if (nmeaMessage == null) {
            return -1;
        }
        String nmeaSentence = nmeaMessage.getMessage();
        if (location == null) {
            return -1;
        }
        try {
            String[] nmeaField = nmeaSentence.split(",");
            String latStr = nmeaField[2];
            String lonStr = nmeaField[4];
            if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr)) {
                double lat = nmeaToDegrees(Double.parseDouble(latStr));
                double lon = nmeaToDegrees(Double.parseDouble(lonStr));
                // Fields 3 and 5 hold the hemisphere letters; S and W make the value negative
                // after conversion.
                if ('S' == nmeaField[3].charAt(0)) {
                    lat = -lat;
                }
                if ('W' == nmeaField[5].charAt(0)) {
                    lon = -lon;
                }
                double[] converted = CoordinateTransform.transform(lon, lat, 0);
                // only use the sentence when it matches the current location
                if (Math.abs(converted[1] - location.getLatitude()) < 0.000001
                        && Math.abs(converted[0] - location.getLongitude()) < 0.000001) {
                    String fieldStr = nmeaField[9];
                    if (!TextUtils.isEmpty(fieldStr)) {
                        return Float.parseFloat(fieldStr);
                    }
                }
            }
        } catch (Exception e) {
            // malformed sentences are ignored
        }
        return -1;
    }

    /**
     * ddmm.mmmm -> decimal degrees
     */
    public final double nmeaToDegrees(double nmeaCoord) {
        int fromStart = (int) (nmeaCoord / 100);
        return fromStart + (nmeaCoord - fromStart * 100) / 60d;
    }

    public void setLocation(Location location) {
        lastLocation = location;
    }


    /**
     * Drops the oldest entry once size reaches MAX_MESSAGES, so the list keeps at most 5 entries.
     * Each entry stores local wall-clock time next to the caller's timestamp.
     */
    public final void addMessage(CopyOnWriteArrayList<NmeaMessage> messages, String nmeaSentence, long timestamp) {
        if (messages.size() >= MAX_MESSAGES) {
            messages.remove(0);
        }
        messages.add(new NmeaMessage(System.currentTimeMillis(), timestamp, nmeaSentence));
    }

    /**
     * The newest message is last; returns null when the list is empty.
     */
    public NmeaMessage getLatestMessage() {
        if (messages.size() > 0) {
            return messages.get(messages.size() - 1);
        }
        return null;
    }

    /**
     * Only reset takes this lock; the other methods do not synchronize on it.
     */
    public synchronized void reset() {
        messages.clear();
        lastLocation = null;
    }

    /**
     * callbackTime is local wall-clock time at receipt; timestamp is the value passed to
     * onNmeaSentence.
     */
    public static class NmeaMessage {
        public long callbackTime;
        public long timestamp;
        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
