// Stand-in for the JVMTI APM library's runtime debug states (com.didi.tools.jvmti).
package com.didi.tools.jvmti.enum_;

public enum RuntimeDebugState {
    KNonJavaDebuggable, KJavaDebuggable, KJavaDebuggableAtInit
}
