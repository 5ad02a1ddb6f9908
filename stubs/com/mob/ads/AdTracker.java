/*
 * Stand-in for the ad SDK's tracker (the SDK is not part of this project): it logs each call.
 */
package com.mob.ads;

import android.app.Activity;
import android.util.Log;

public class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void onResume(Activity activity) {
        Log.i("AdTracker", "onResume " + activity.getClass().getSimpleName());
    }

    public void onPause(Activity activity) {
        Log.i("AdTracker", "onPause " + activity.getClass().getSimpleName());
    }
}
