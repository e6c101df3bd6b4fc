/*
 * Immutable settings for building key-value stores. The constructor stores its arguments as given,
 * so a storageType other than 1 or 2 is not rejected here.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** How key-value stores are made: the Application, debug flag, store type (1 SharedPreferences, 2 MMKV) and logging. */
public class StorageConfig {
    public final Application application;
    public final boolean debuggable;
    public final int storageType;
    public final boolean logEnabled;

    public StorageConfig(Application application, boolean debuggable, int storageType, boolean logEnabled) {
        this.application = application;
        this.debuggable = debuggable;
        this.storageType = storageType;
        this.logEnabled = logEnabled;
    }
}
