/*
 * Test helpers that start the app as a host would and drive Robolectric's main looper. main runs
 * ConfigBuilder.start, takes the intent that start recorded, and builds MainActivity from it, so
 * the activity sees the same extras and preferences as in the app. overlay finds a service's
 * window among the views that the shadow window manager holds.
 */
package com.example.mac.animation;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.example.mac.animation.util.ConfigBuilder;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts the app as its host does: ConfigBuilder, then the MainActivity that it opens.
 */
final class AppLaunch {
    private AppLaunch() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The launcher's own configuration, for another type and with the promoted apps off.
     */
    static ConfigBuilder config(int type) {
        // Builds on the launcher's frames and sounds, so tests only set what differs.
        return LaunchActivity.config(app()).setType(type).setRecommendEnabled(false);
    }

    static ActivityController<MainActivity> main(ConfigBuilder config) {
        config.start();
        // getNextStartedActivity returns the intent that start just fired. setup then runs create,
        // start and resume and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
    }

    /**
     * Moves the clock frame by frame, so that animations advance with it.
     */
    static void frames(Duration duration) {
        // Advances in 16 ms steps with a shorter last step: 40 ms runs as 16, 16 and 8.
        for (long ms = 0; ms < duration.toMillis(); ms += 16) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, duration.toMillis() - ms)));
        }
    }

    /**
     * The overlay window that a service added, or null.
     */
    static FrameLayout overlay() {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(
                app().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            // Windows of any other type, such as the activity's own, are skipped.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY) {
                return (FrameLayout) view;
            }
        }
        return null;
    }

    /**
     * Stops whatever overlay a test left running, since the services keep static state: opening
     * the main screen stops it.
     */
    static void stopOverlays() {
        Robolectric.buildActivity(MainActivity.class).create();
    }
}
