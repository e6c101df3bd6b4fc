/*
 * Factory for the app's permission items, plus the listener that Permission.requestPermission
 * answers.
 */
package com.didi.sdk.business.api;

import android.Manifest;
import java.util.Collections;

/** The permission items the app asks for, and the listener told the answer. */
public class PermissionTypes {
    public static class PermissionItem extends PermissionApi.PermissionItem {
        public PermissionItem(String permission, String desc) {
            // Each item wraps exactly one permission, is optional and asks for no dialog.
            super(Collections.singletonList(permission), true, desc, false);
        }
    }

    public interface PermissionListener {
        void onPermissionGranted(PermissionItem item);

        void onPermissionDenied(PermissionItem item);
    }

    public PermissionItem notification() {
        // A new item on every call, carrying the notification runtime permission with the text
        // "notification".
        return new PermissionItem(Manifest.permission.POST_NOTIFICATIONS, "notification");
    }
}
