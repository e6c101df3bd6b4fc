// Stand-in for the Rabbit network SDK's transport call stats (com.didiglobal.rabbit.stat). Without
// the Rabbit transport no transport call ever finishes, so records fall back to their own recorder.
package com.didiglobal.rabbit.stat;

public class TransCall {
    private long startTime;
    private long endTime;
    private String host;
    private boolean retry;

    public void setStartTime(long time) { startTime = time; }
    public boolean isFinished() { return endTime > 0; }
    public String getHost() { return host; }
    public boolean isRetry() { return retry; }
    public long getTotalDuration() { return endTime - startTime; }
    public long getElapsed() { return endTime - startTime; }
    public String buildKey(long start) { return host + "_" + start; }
}
