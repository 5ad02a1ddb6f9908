/*
 * Stand-in for the ad SDK's factory interface (the SDK is not part of this project): only the
 * method that AdManager calls.
 */
package com.mob.ads;

import android.content.Context;
import android.os.Bundle;

public interface AdFactory {
    /**
     * Receives the app's ad settings and extras.
     */
    void init(Context context, Bundle settings, Bundle extras);
}
