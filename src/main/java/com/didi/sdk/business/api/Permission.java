/*
 * Singleton entry for runtime permissions. isGranted checks each permission of an item against
 * this process. requestPermission routes a request through DefaultPermission when a top activity
 * exists, and otherwise answers at once from isGranted. The server config and tip settings are
 * volatile fields that the app sets and reads, with null meaning none.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.foundation.permission.model.DefaultPermission;

/**
 * Runtime permissions. A request goes through the app's permission flow ({@link DefaultPermission})
 * on the top Activity; with none on screen, the item is reported as it stands.
 */
public class Permission {
    public static final Permission instance = new Permission();

    private final PermissionTypes types = new PermissionTypes();
    /**
     * One requester is shared by every request made through this singleton.
     */
    private final PermissionApi.PermissionRequester flow = new DefaultPermission();

    /** Server config of the permission texts (status 1: KF texts); none in this build. */
    public static class ConfigInfo {
        public int status;
    }

    /** Server settings of the permission tips (type 1: the KF layout). */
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

    private volatile Settings settings;

    public Settings getSettings() {
        return settings;
    }

    /** Sets the server's tips settings (null: none, the default layout). */
    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public PermissionTypes getPermissionTypes() {
        return types;
    }

    public boolean isGranted(PermissionApi.PermissionItem item) {
        Context ctx = BusinessApi.getInstance().getAppContext();
        // With no app context, nothing counts as granted.
        if (ctx == null) return false;
        // Every permission in the list must be granted; an item with an empty list passes as
        // granted.
        for (String p : item.permissions) {
            // Checked against this process's pid and uid, so the answer is for this app only.
            if (ctx.checkPermission(p, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestPermission(PermissionTypes.PermissionItem item, PermissionTypes.PermissionListener listener) {
        // Wraps the listener so it always receives the caller's PermissionTypes item, not the
        // PermissionApi item the flow passes back. A null listener makes both answers no-ops.
        PermissionApi.PermissionCallback callback = new PermissionApi.PermissionCallback() {
            @Override
            public void onGranted(PermissionApi.PermissionItem permission) {
                if (listener != null) listener.onPermissionGranted(item);
            }

            @Override
            public void onDenied(PermissionApi.PermissionItem permission) {
                if (listener != null) listener.onPermissionDenied(item);
            }
        };
        FragmentActivity activity = BusinessApi.getInstance().getTopActivity();
        // Without an activity no dialog can show, so the current state is reported synchronously
        // on the calling thread; with one, DefaultPermission decides when the callback runs.
        if (activity != null) flow.requestPermission(activity, item, callback);
        else if (isGranted(item)) callback.onGranted(item);
        else callback.onDenied(item);
    }
}
