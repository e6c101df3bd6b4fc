/*
 * Holds what happened during one connection attempt of a call: timestamped events in arrival
 * order, connect details, byte counts, response code and any failure. All of these are public
 * mutable fields, tied to a shared CallRecord. Events arrive through recordEvent. When a connect
 * start follows a connect failure, needsNewRecorder signals a retry, createNext makes a fresh
 * recorder on the same CallRecord, and finishRecorder closes the old one. Times come from
 * uptimeMillis, which ignores wall-clock changes but does not count deep sleep.
 */
package app.fenlavan;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

/**
 * 一次请求尝试（一个连接）上的网络事件：按事件序号记录时间点、host 和失败
 */
public class CallEventRecorder {
    /** Event 5 (connect start) after a connect failure (20) begins a new attempt. */
    public static final int CONNECT_START = 5;
    public static final int CONNECT_FAILED = 20;

    public final CallRecord record;
    public final List<Event> events = new ArrayList<>();
    public long startTime;
    /**
     * Placeholder of type 0 at time 0 until start() replaces it, so the getter never returns null.
     */
    public Event startEvent = new Event(0, 0);
    /**
     * Then holds the last recorded event, or the one passed to finishRecorder.
     */
    public Event endEvent = new Event(0, 0);
    public boolean finished;
    public IOException failure;
    public String host;
    public String rid;
    /**
     * Boxed, so null means never checked, as distinct from a recorded false.
     */
    public Boolean hostMatch;
    public long requestBodyBytes;
    public long responseBodyBytes;
    public int responseCode;
    public Handshake handshake;
    public InetSocketAddress address;
    public Proxy proxy;
    public Protocol protocol;
    public Connection connection;
    public String connectionResult;

    public CallEventRecorder(CallRecord record) {
        this.record = record;
    }

    public static class Event {
        public final int type;
        public final long time;

        public Event(int type, long time) {
            this.type = type;
            this.time = time;
        }
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    public void start() {
        // Type 0 marks the start; only the time differs from the placeholder.
        startEvent = new Event(0, android.os.SystemClock.uptimeMillis());
    }

    /**
     * Every event is appended in order and also becomes the end event, so endEvent matches the
     * last list entry until finishRecorder sets another.
     */
    public void recordEvent(int type, long time) {
        events.add(new Event(type, time));
        endEvent = new Event(type, time);
    }

    /**
     * Makes a timestamped event without recording it; the caller chooses whether it goes to
     * recordEvent or finishRecorder.
     */
    public Event createEvent(int type) {
        return new Event(type, android.os.SystemClock.uptimeMillis());
    }

    /**
     * Example: with the last event of type 20, type 5 gives true. A first connect on an empty
     * list, or a connect after any other event, gives false, so only retries start a new recorder.
     */
    public boolean needsNewRecorder(int type) {
        return type == CONNECT_START && !events.isEmpty() && events.get(events.size() - 1).type == CONNECT_FAILED;
    }

    public void finishRecorder(Event event) {
        endEvent = event;
        finished = true;
    }

    /**
     * The next recorder shares this CallRecord but starts with no events and its own start time.
     * Its startEvent stays the placeholder until start() is called on it.
     */
    public CallEventRecorder createNext() {
        CallEventRecorder next = new CallEventRecorder(record);
        next.setStartTime(android.os.SystemClock.uptimeMillis());
        return next;
    }

    public List<Event> getEvents() {
        return events;
    }

    public Event getStartEvent() {
        return startEvent;
    }

    public Event getEndEvent() {
        return endEvent;
    }

    public IOException getFailure() {
        return failure;
    }

    public void setFailure(IOException e) {
        failure = e;
    }

    public String getHost() {
        return host;
    }

    public void recordHostMatch(boolean match) {
        hostMatch = match;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRequestBodyBytes(Call call, long bytes) {
        requestBodyBytes = bytes;
    }

    public void setResponseBodyBytes(Call call, long bytes) {
        responseBodyBytes = bytes;
    }

    public void setResponseHeaders(Response response) {
        responseCode = response.code();
    }

    public void setHandshake(Handshake handshake) {
        this.handshake = handshake;
    }

    /**
     * getHostString avoids a reverse DNS lookup. Each attempt also passes its host to the shared
     * CallRecord.
     */
    public void setConnectInfo(InetSocketAddress address, Proxy proxy, Protocol protocol) {
        this.address = address;
        this.proxy = proxy;
        this.protocol = protocol;
        host = address.getHostString();
        record.recordHost(host);
    }

    /**
     * Address, proxy and protocol are taken from the connection's route, overwriting anything
     * setConnectInfo stored earlier for this attempt.
     */
    public void setConnection(Connection connection, CallRecord record, String successful) {
        this.connection = connection;
        connectionResult = successful;
        setConnectInfo(connection.route().socketAddress(), connection.route().proxy(), connection.protocol());
    }

    public String buildKey(long start) {
        return host + "_" + start;
    }
}
