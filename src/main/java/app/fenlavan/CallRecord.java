/*
 * Holds all statistics for one request: start, call-start and end times, method, result code, the
 * cancel flag, interceptor timing, and the current CallEventRecorder plus those it replaced.
 * CallEventTracker stores it as a Request tag and drives it; the static helpers read it back from
 * a chain, an okhttp Call or a retrofit Call. The host, duration, elapsed-time and key getters
 * prefer TransCall figures once it is finished, else the current recorder.
 */
package app.fenlavan;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.rabbit.stat.TransCall;
import com.didiglobal.rabbit.stat.TransStatReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.log.TraceLog;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 单次请求唯一对应的数据实体
 */
public class CallRecord {
    public final String tag = CallRecord.class.getSimpleName();


    // 结束时间点
    public long endTime;
    // 开始时间点
    public long startTime;
    // onCallStart 记录的时间点
    public long requestTime;

    public String method;

    public boolean canceled;

    public boolean finished = false;
    /**
     * ok http request object
     */
    public Request request;

    /**
     * 记录EventListener相关，主要是获取
     */
    public EventListener eventListener;

    public final TransCall transCall = new TransCall();

    /**
     * NetEvent 事件收集器
     */
    public CallEventRecorder recorder = new CallEventRecorder(this);

    public List<CallEventRecorder> recorderHistory = new ArrayList<>();

    /**
     * 结果码
     */
    public int resultCode;

    /**
     * 通过Chain获取 当前Request对象的 CallRecord，不存在则创建
     *
     * @return CallRecord 不会为null
     */
    @NonNull
    public static CallRecord fromChainOrNew(@NonNull Interceptor.Chain chain) {
        final Request request = chain.call().request();
        CallRecord record = request.tag(CallRecord.class);
        // A record created here is not attached to the request, so later lookups do not see writes
        // to it.
        if (record == null) {
            return new CallRecord();
        }
        return record;
    }

    @Nullable
    public static CallRecord fromChain(@NonNull Interceptor.Chain chain) {
        return chain.call().request().tag(CallRecord.class);
    }

    @Nullable
    public static CallRecord fromCall(@NonNull Call call) {
        return call.request().tag(CallRecord.class);
    }


    @Nullable
    public static CallRecord fromRetrofitCall(@NonNull retrofit2.Call<?> call) {
        return call.request().tag(CallRecord.class);
    }


    public void setStartTime(long time) {
        startTime = time;
        // Keeps the record and its current recorder on the same start time.
        recorder.setStartTime(time);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long time) {
        endTime = time;
    }

    public long getTotalTime() {
        // Until onCallEnd sets endTime it is 0, so the result is negative.
        return endTime - startTime;
    }

    /**
     * 拦截器耗时统计
     */
    public final InterceptorTimeline timeline = new InterceptorTimeline();

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public boolean isCanceled() {
        // Canceled when the flag is set or the current failure message contains "Canceled" in that
        // exact case.
        if (canceled) {
            return true;
        }
        return recorder.getFailure() != null
                && recorder.getFailure().getMessage() != null
                && recorder.getFailure().getMessage().contains("Canceled");
    }

    @NonNull
    public CallEventRecorder getRecorder() {
        return recorder;
    }

    @NonNull
    public List<CallEventRecorder> getRecorderHistory() {
        return recorderHistory;
    }

    public Request getRequest() {
        return request;
    }

    public long getRequestTime() {
        return requestTime;
    }

    @NonNull
    public TransCall getTransCall() {
        return transCall;
    }

    public final Set<String> hosts = new HashSet<>();
    public final Set<String> domains = new HashSet<>();

    public void addDomain(String domain) {
        domains.add(domain);
    }

    public void recordHost(String host) {
        TraceLog.log(tag, "hostRecord host = " + host);
        hosts.add(host);
    }


    /**
     * 返回本次请求使用的host
     */
    public String getHost() {
        return isTransCallFinished() ? transCall.getHost() : recorder.getHost();
    }

    public String getMethod() {
        return method;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getMaxRetryCount() {
        // Each distinct host or domain past the first counts as one retry: hosts {a, b, c} and
        // domains {a} give max(2, 0) = 2; two empty sets give -1.
        return Math.max(hosts.size() - 1, domains.size() - 1);
    }

    public int getAttemptCount() {
        // Two archived recorders plus a retried TransCall give 2 + 1 = 3.
        final int transRetry = transCall.isRetry() ? 1 : 0;
        final int recorderRetry = recorderHistory.size();
        return recorderRetry + transRetry;
    }

    public long getTotalDuration() {
        return transCall.isFinished() ? transCall.getTotalDuration() : recorder.getStartEvent().time;
    }

    public long getElapsedTime() {
        return transCall.isFinished() ? transCall.getElapsed() : recorder.getEndEvent().time;
    }

    /**
     * @return 从开始记录到 onCallStart 的耗时(ms)
     */
    public long getRequestDuration() {
        // E.g. startTime 1000 and onCallStart at 1040 give 40; before onCallStart requestTime is 0
        // and the result is negative.
        return requestTime - startTime;
    }


    public String getRecordKey() {
        return isTransCallFinished() ?
                transCall.buildKey(startTime) :
                recorder.buildKey(startTime);

    }

    public void onCallStart(Call call) {
        // Runs the first time, while requestTime is 0, and again only if the call's cancel state
        // differs from the stored flag; a rerun restarts the recorder, resets requestTime and the
        // TransCall start, and reports again, but keeps the first request.
        if (requestTime != 0 && call.isCanceled() == canceled) {
            return;
        }

        recorder.start();

        request = request != null ? request : call.request();
        requestTime = SystemClock.uptimeMillis();
        method = request.method();
        transCall.setStartTime(requestTime);
        canceled = call.isCanceled();

        TransStatReporter.reportRequest(call, request);
    }

    public boolean isTransCallFinished() {
        return transCall.isFinished();
    }

    public void onFailure(Call call, IOException e) {
        // Running onCallStart first fills request, method and requestTime even if the call start
        // was never seen.
        onCallStart(call);
        recorder.setFailure(e);
    }

    public void onCallEnd(Call call) {
        onCallStart(call);
        setEndTime(SystemClock.uptimeMillis());
        setFinished(true);
    }

    public void markCanceled(@NonNull Call call) {
        // Only sets the flag; a later onCallStart reruns if the call itself still reports not
        // canceled.
        canceled = true;
    }
}
