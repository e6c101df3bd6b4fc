// Stands in for the push SDK's log switch (com.didi.sdk.push): the SDK logs at or above this level.
package com.didi.sdk.push;

public final class PushLog {
    private static volatile int level = 8;

    public static void setLevel(int l) {
        level = l;
    }

    public static int getLevel() {
        return level;
    }
}
