/*
 * Builds an intent for the device maker's own overlay settings, either as a vendor action with a
 * package extra or as an explicit component. When no installed activity matches, it opens the
 * system's app details screen for this package instead.
 */
package com.mob.permission.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens a vendor ROM's own overlay permission screen for this app.
 */
public class RomPermission {

    /**
     * Falls back to the app's details screen when the ROM has no such screen.
     */
    public static void openSettings(Context context) {
        String pkg = context.getPackageName();
        // Starts empty. For a maker not listed below, it stays empty, resolves to nothing, and so
        // always takes the fallback.
        Intent intent = new Intent();
        String m = RomChecker.manufacturer();
        if (m.equals(RomChecker.XIAOMI)) {
            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            // The extra tells the vendor screen which app's permissions to show.
            intent.putExtra("extra_pkgname", pkg);
        } else if (m.equals(RomChecker.HUAWEI)) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        } else if (m.equals(RomChecker.MEIZU)) {
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", pkg);
        } else if (m.equals(RomChecker.OPPO)) {
            intent.setComponent(new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        } else if (m.equals(RomChecker.VIVO)) {
            intent.setComponent(new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager"));
        }
        // The intent is checked before launching because startActivity throws
        // ActivityNotFoundException when nothing matches. This check covers vendor screens missing
        // on a given firmware as well as makers with no entry.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + pkg));
        }
        context.startActivity(intent);
    }
}
