package com.dx.mobile.risk.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds permissions, asked of the SDK's context; false while it has none.
 */
public final class PermissionCheck {

    public static boolean hasPermission(String permission) {
        Context context = RiskSdkImpl.instance.context;
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }
}
