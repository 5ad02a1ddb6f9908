/*
 * Follows the launcher entry of the app. The launcher activity must finish at once, write default
 * type and drawable preferences, and hand MainActivity an intent carrying frame, low-quality frame
 * and sound resource lists plus a config with promoted apps enabled. The test then builds
 * MainActivity from that same intent to check that its buttons are shown and that the
 * promoted-apps fragment is placed in frame_layout.
 */
package com.example.mac.animation;

import static android.os.Looper.getMainLooper;
import static com.example.mac.animation.AppLaunch.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.app.ResourceIds.ViewIds;
import com.example.mac.animation.util.ConfigBuilder;
import com.example.mac.animation.util.PreferenceUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainScreenWithItsConfig() {
        // Pausing the choreographer keeps endless animations from running while the main looper is
        // idled below.
        ShadowChoreographer.setPaused(true);
        // Resolves the launch intent through the package manager, the way the system picks the
        // main launcher activity, rather than naming LaunchActivity's intent by hand.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertTrue(launcher.isFinishing());

        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3),
                intent.getIntegerArrayListExtra("drawable"));
        // Only the sizes of the low-quality frame and sound lists are pinned, not their resource
        // ids.
        assertEquals(3, intent.getIntegerArrayListExtra("low_drawable").size());
        assertEquals(4, intent.getIntegerArrayListExtra("sound").size());
        ConfigBuilder.Config config = intent.getParcelableExtra("config_builder");
        assertTrue(config.isRecommendEnabled());
        assertEquals(0, PreferenceUtil.get(app(), "type", -1));
        assertEquals(R.drawable.fly, PreferenceUtil.get(app(), "drawable", 0));

        // Built from the launcher's own intent, so the main screen sees exactly the extras checked
        // above.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.findViewById(ViewIds.show).isShown());
        assertTrue(main.findViewById(ViewIds.setting).isShown());
        // the promoted-apps strip is added
        assertEquals(1, ((ViewGroup) main.findViewById(ViewIds.frame_layout)).getChildCount());
    }
}
