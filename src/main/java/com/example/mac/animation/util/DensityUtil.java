/*
 * Keeps the display density in a static field shared by all callers. Until init runs, the density
 * is 1, so dp and px come out equal.
 */
package com.example.mac.animation.util;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density kept by init.
 */
public class DensityUtil {
    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }
}
