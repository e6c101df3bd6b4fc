/*
 * Collects per-request timing for okhttp calls by storing a CallRecord in each request's tags and
 * updating it from proxy, DNS, connect, request, response and call-end callbacks. attachRecord
 * must run first, or lookups find no record. All callbacks except onCallCanceled go through
 * getRecord, which finds the record, may switch it to a new CallEventRecorder, and stamps the
 * event number with SystemClock.uptimeMillis. Callbacks for a call with no attached record write
 * into a throwaway CallRecord, so their data is dropped.
 */
package app.fenlavan;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.HostUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * NetEvent
 */
public class CallEventTracker {

    /**
     * Reflective handle on okhttp Request's tags field; stays null if the lookup fails, and
     * attachRecord then throws.
     */
    public static Field tagsField;

    static {
        try {
            Field declaredField = Request.class.getDeclaredField("tags");
            declaredField.setAccessible(true);
            tagsField = declaredField;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request is immutable, so a rebuilt copy gets the record as a tag and the copy's whole tags
     * map is written back into the original request; afterwards
     * call.request().tag(CallRecord.class) returns this record. Throws if the field is missing or
     * cannot be set.
     */
    public void attachRecord(@NonNull final Call call, final EventListener listener) {
        if (tagsField == null) {
            throw new RuntimeException("FirstInterceptor tagField reflect failed!");
        }
        try {
            CallRecord record = new CallRecord();
            record.setStartTime(SystemClock.uptimeMillis());
            record.setEventListener(listener);

            Request hitCache = call.request().newBuilder().tag(CallRecord.class, record).build();
            tagsField.set(call.request(), tagsField.get(hitCache));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException("FirstInterceptor tagField set failed!", e);
        }
    }

    /*================ Start Call Event process callback =====================*/

    public void onDnsHostName(@NonNull Call call, @NonNull String domainName) {
        final CallRecord record = getRecord(call, 3);
        record.addDomain(domainName);
    }

    /**
     * Only the first resolved address is checked: when HostUtil.resolveHostName gives a non-null
     * name, the recorder stores whether getHostName() equals it. An empty list records only the
     * event time.
     */
    public void onDnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> domainAddresses) {
        final CallRecord record = getRecord(call, 4);

        if (domainAddresses.size() > 0) {
            InetAddress inetAddress = domainAddresses.get(0);
            if (HostUtil.resolveHostName(inetAddress) != null) {
                String expectedHostname = inetAddress.getHostName();
                String actualHostname = HostUtil.resolveHostName(inetAddress);
                record.getRecorder().recordHostMatch(expectedHostname.equals(actualHostname));
            }
        }
    }

    public void onRequestHeadersStart(@NonNull Call call, @NonNull Request request) {
        getRecord(call, 12);
    }

    public void onRequestHeadersEnd(@NonNull Call call) {
        // The request is set in CallRecord.onCallStart; before that it is null and no rid value is
        // copied.
        CallRecord record = getRecord(call, 11);
        if (record.request != null) {
            record.getRecorder().setRid(record.request.header("didi-header-rid"));
        }
    }

    public void onRequestBodyBytes(@NonNull Call call, long byteCount) {
        getRecord(call, 14).getRecorder().setRequestBodyBytes(call,
                byteCount);
    }

    public void onRequestBodyEnd(@NonNull Call call) {
        getRecord(call, 13);
    }

    public void onRequestFailure(@NonNull Call call, @NonNull IOException ioe) {
        getRecord(call, 21).getRecorder().setFailure(ioe);
    }

    public void onResponseHeadersStart(@NonNull Call call) {
        getRecord(call, 15);
    }

    public void onResponseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        CallRecord record = getRecord(call, 16);
        record.getRecorder().setResponseHeaders(response);
        // Keeps the HTTP status on the record, e.g. 404 for a not-found response.
        record.setResultCode(response.code());
    }

    public void onResponseBodyBytes(@NonNull Call call, long byteCount) {
        getRecord(call, 18).getRecorder().setResponseBodyBytes(call,
                byteCount);
    }

    public void onResponseBodyStart(@NonNull Call call) {
        getRecord(call, 17);
    }

    public void onResponseFailure(@NonNull Call call, @NonNull IOException ioe) {
        getRecord(call, 22).getRecorder().setFailure(ioe);
    }

    public void onCallCanceled(@NonNull Call call) {
        // Reads the record directly instead of through getRecord, so cancellation records no event
        // time and never switches recorders; a call without a record is ignored.
        CallRecord record = CallRecord.fromCall(call);
        if (record != null) {
            record.markCanceled(call);
        }
    }

    public void onCallFailed(@NonNull Call call, @NonNull IOException ioe) {
        // Shares event number 19 with onCallEnd; both CallRecord calls run onCallStart first, so
        // request data exists even when the call start was never seen.
        CallRecord record = getRecord(call, 19);
        record.onFailure(call, ioe);
        record.onCallEnd(call);
    }

    public void onCallEnd(@NonNull Call call) {
        getRecord(call, 19).onCallEnd(call);
    }

    /*================ Connect Event process callback =====================*/

    public void onProxySelect(@NonNull Call call, @NonNull HttpUrl url) {
        getRecord(call, 1);
    }

    public void onProxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        getRecord(call, 2);
    }

    public void onConnectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        getRecord(call, 5);
    }

    public void onSecureConnectStart(@NonNull Call call) {
        getRecord(call, 6);
    }

    public void onSecureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        CallRecord record = getRecord(call, 7);
        if (handshake != null) {
            record.getRecorder().setHandshake(handshake);
        }
    }

    public void onConnectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        getRecord(call, 8);
    }

    public void onConnectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        getRecord(call, 9);
    }

    public void onConnectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        CallRecord record = getRecord(call, 20);
        record.getRecorder().setFailure(ioe);
        record.getRecorder().setConnectInfo(inetSocketAddress, proxy, protocol);
    }

    /**
     * 记录本次请求使用的连接
     */
    public static void recordConnection(@NonNull Call call, Connection connection, String successful) {
        CallRecord record = getRecord(call, 10);
        if (connection != null) {
            record.getRecorder().setConnection(connection, record, successful);
        }
    }


    /**
     * 按事件序号记录时间点，需要时把当前记录器归档并切换到新的记录器
     */
    public static CallRecord getRecord(Call call, int eventType) {
        final CallRecord record = CallRecord.fromCall(call);
        if (record != null) {
            if (record.getRecorder().needsNewRecorder(eventType)) {
                record.getRecorderHistory().add(record.getRecorder());
                CallEventRecorder preRecorder = record.getRecorder();
                preRecorder.finishRecorder(preRecorder.createEvent(eventType));
                record.recorder = preRecorder.createNext();
            }
            long flag = SystemClock.uptimeMillis();
            record.getRecorder().recordEvent(eventType, flag);
        }
        // A fresh detached record lets callers chain getRecorder() without a null check.
        return record == null ? new CallRecord() : record;
    }
}
