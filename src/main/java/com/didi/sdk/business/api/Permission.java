package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime permissions. An item already granted is reported granted; otherwise it is requested
 * on the top Activity and reported denied for now (the answer comes to that Activity later).
 */
public class Permission {
    public static final Permission instance = new Permission();

    private final PermissionTypes types = new PermissionTypes();

    /** Server config of the permission texts (status 1: KF texts); none in this build. */
    public static class ConfigInfo {
        public int status;
    }

    /** Server settings of the permission tips (type 1: custom layout); none in this build. */
    public static class Settings {
        public int type;
    }

    public static Permission getInstance() {
        return instance;
    }

    public static Permission instance() {
        return instance;
    }

    private volatile ConfigInfo configInfo;

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    /** Sets the server's text config (null: none). */
    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    public Settings getSettings() {
        return null;
    }

    public PermissionTypes getPermissionTypes() {
        return types;
    }

    public boolean isGranted(PermissionApi.PermissionItem item) {
        Context ctx = BusinessApi.getInstance().getAppContext();
        if (ctx == null) return false;
        for (String p : item.permissions) {
            if (ctx.checkPermission(p, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestPermission(PermissionTypes.PermissionItem item, PermissionTypes.PermissionListener listener) {
        if (isGranted(item)) {
            if (listener != null) listener.onPermissionGranted(item);
            return;
        }
        Activity activity = BusinessApi.getInstance().currentActivity();
        if (activity != null && Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(item.permissions.toArray(new String[0]), 1);
        }
        if (listener != null) listener.onPermissionDenied(item);
    }
}
