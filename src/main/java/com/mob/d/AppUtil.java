/*
 * Helpers that work from a promoted app's package name: one derives its event id and one checks
 * whether it is installed.
 */
package com.mob.d;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helpers for promoted apps.
 */
public class AppUtil {

    /**
     * The analytics event id for a package: its name with dots as underscores.
     */
    public static String eventId(String pkg) {
        // For example, com.a.b gives com_a_b.
        return pkg.replace('.', '_');
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isInstalled(Context context, String pkg) {
        try {
            // Flags 0 asks only for basic info. A missing package throws NameNotFoundException,
            // which is turned into false.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
