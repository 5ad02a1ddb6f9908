/*
 * Checks and requests the draw-over-other-apps permission through one shared instance. The request
 * only opens a settings screen, so callers must check again once the user comes back.
 */
package com.mob.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw over other apps.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Before Android 6 the manifest's SYSTEM_ALERT_WINDOW grants it.
     */
    public boolean hasPermission(Context context) {
        // The short-circuit keeps canDrawOverlays, which exists only from API 23, from being
        // called on older versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system's draw-over-other-apps screen for this package.
     */
    public void requestPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
