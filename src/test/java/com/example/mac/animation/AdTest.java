/*
 * Robolectric test that starts the main screen with ad bundles and a stub ad factory. It checks
 * that the factory received both bundles exactly once, and that lifecycle messages were logged
 * under the AdTracker tag in order.
 */
package com.example.mac.animation;

import static com.example.mac.animation.AppLaunch.config;
import static com.example.mac.animation.AppLaunch.main;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.mob.ads.AdFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @After
    public void clearFactory() {
        // The factory is static, so it is cleared after each test to keep this stub out of later
        // tests.
        MainActivity.setFactory(null);
    }

    @Test
    public void factoryGetsTheAdSettingsAndTrackerSeesPauseAndResume() {
        final List<Bundle> received = new ArrayList<>();
        MainActivity.setFactory(new AdFactory() {
            @Override
            public void init(Context context, Bundle settings, Bundle extras) {
                received.add(settings);
                received.add(extras);
            }
        });
        Bundle settings = new Bundle();
        settings.putString("banner", "unit-1");
        Bundle extras = new Bundle();
        extras.putBoolean("test", true);

        // The launch produces the first resume; pause and resume then add the second and third log
        // entries.
        main(config(0).setAdSettings(settings).setAdExtras(extras)).pause().resume();

        // Two entries mean init ran once, adding the settings bundle and then the extras bundle.
        assertEquals(2, received.size());
        assertEquals("unit-1", received.get(0).getString("banner"));
        assertEquals(true, received.get(1).getBoolean("test"));
        assertEquals("[onResume MainActivity, onPause MainActivity, onResume MainActivity]",
                messages());
    }

    /**
     * Collects the messages logged under AdTracker in order, formatted as a list string such as
     * [a, b].
     */
    private static String messages() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdTracker")) {
            out.add(item.msg);
        }
        return out.toString();
    }
}
