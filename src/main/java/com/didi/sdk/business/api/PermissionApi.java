/*
 * Contract between Permission and a permission flow. A PermissionItem groups permissions with an
 * explanation. A PermissionRequester runs the request on a FragmentActivity and answers through
 * PermissionCallback, while a PermissionChecker reports status through PermissionStatusCallback.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;
import java.util.List;

/** Runtime permission types of the business API. */
public interface PermissionApi {
    /** Permissions asked for together, with the text that explains them. */
    class PermissionItem {
        public final List<String> permissions;
        public final boolean isOptional;
        public final String desc;
        private final boolean dialog;

        /**
         * needDialog is stored as dialog and read back by needDialog(); the permission list is
         * kept as passed, not copied.
         */
        public PermissionItem(List<String> permissions, boolean isOptional, String desc, boolean needDialog) {
            this.permissions = permissions;
            this.isOptional = isOptional;
            this.desc = desc;
            this.dialog = needDialog;
        }

        public List<String> getPermissions() {
            return permissions;
        }

        public boolean needDialog() {
            return dialog;
        }
    }

    interface PermissionCallback {
        void onGranted(PermissionItem permission);

        void onDenied(PermissionItem permission);
    }

    /**
     * This has the same shape as PermissionCallback but is a separate type, so a status answer
     * can't be passed where a request callback is expected.
     */
    interface PermissionStatusCallback {
        void onGranted(PermissionItem permission);

        void onDenied(PermissionItem permission);
    }

    interface PermissionRequester {
        int requestPermission(FragmentActivity activity, PermissionItem permission, PermissionCallback callback);
    }

    interface PermissionChecker {
        void checkPermissionStatus(FragmentActivity activity, PermissionItem permission, boolean needPreHandle,
                                   PermissionStatusCallback callback);

        boolean isPermissionGranted(FragmentActivity activity, PermissionItem permission, boolean needPreHandle);
    }
}
