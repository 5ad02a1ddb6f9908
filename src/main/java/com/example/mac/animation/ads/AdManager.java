/*
 * Holds one process-wide ad factory and forwards init calls to it. Calls made before a factory is
 * registered are dropped, not queued.
 */
package com.example.mac.animation.ads;

import android.content.Context;
import android.os.Bundle;

import com.mob.ads.AdFactory;

/**
 * Hands the app's ad settings to the ad factory that the host registered.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Set by registerFactory, and a later registration replaces it.
     */
    private AdFactory factory;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void registerFactory(Context context, AdFactory factory) {
        this.factory = factory;
    }

    /**
     * Does nothing while no factory is registered.
     */
    public void init(Context context, Bundle settings, Bundle extras) {
        if (factory != null) {
            factory.init(context, settings, extras);
        }
    }
}
