/*
 * Reads the device maker from Build.MANUFACTURER and decides whether it is one of five makers
 * whose ROMs have their own overlay switch. RomPermission matches against the same constants.
 */
package com.mob.permission.rom;

import android.os.Build;

import java.util.Locale;

/**
 * Tells vendor ROMs that keep an overlay switch of their own from stock Android.
 */
public class RomChecker {
    static final String XIAOMI = "xiaomi";
    static final String HUAWEI = "huawei";
    static final String MEIZU = "meizu";
    static final String OPPO = "oppo";
    static final String VIVO = "vivo";

    static String manufacturer() {
        // Lowercased with a fixed locale so a capitalized maker name still matches whatever the
        // device language. A null maker becomes empty and matches none of the constants.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    public static boolean isCustomRom() {
        String m = manufacturer();
        return m.equals(XIAOMI) || m.equals(HUAWEI) || m.equals(MEIZU) || m.equals(OPPO)
                || m.equals(VIVO);
    }
}
