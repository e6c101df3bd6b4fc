// Stand-in for the JVMTI APM native library (com.didi.tools.jvmti, libjvmtiapm.so): there is no
// JVMTI agent here, so the runtime switches answer failure (-1), no loaded classes are listed, and
// stack traces come from Thread.getStackTrace.
package com.didi.tools.jvmti;

import java.util.List;

public class NativeLib {
    public int setJdwpAllow(boolean allow) { return -1; }

    public int setJavaDebuggable(boolean debuggable, int state) { return -1; }

    public void getLoadedClasses(List<String> out) { }

    public void attachInit() { }

    public void attachRelease() { }

    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] trace = thread.getStackTrace();
        for (int i = 0; i < trace.length && i < maxCount; i++) sb.append(trace[i]).append('\n');
        return sb.toString();
    }
}
