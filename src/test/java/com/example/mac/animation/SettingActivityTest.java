/*
 * Checks SettingActivity, which the main screen opens from its setting button. It verifies which
 * rows the screen shows for each type, that the screen starts from stored preferences and writes
 * sound and quality back, and that changed settings alter what the overlay service later shows.
 * open clicks the button and builds SettingActivity from the intent the main screen started.
 * Settings reach the main screen and the services only through PreferenceUtil, and the After hook
 * stops any overlay a test left running.
 */
package com.example.mac.animation;

import static android.os.Looper.getMainLooper;
import static com.example.mac.animation.AppLaunch.app;
import static com.example.mac.animation.AppLaunch.config;
import static com.example.mac.animation.AppLaunch.frames;
import static com.example.mac.animation.AppLaunch.main;
import static com.example.mac.animation.AppLaunch.overlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.ResourceIds.ViewIds;
import com.example.mac.animation.util.PreferenceUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void stop() {
        AppLaunch.stopOverlays();
    }

    private static SettingActivity open(MainActivity main) {
        main.findViewById(ViewIds.setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static int visibility(SettingActivity settings, int id) {
        return settings.findViewById(id).getVisibility();
    }

    @Test
    public void changedSettingsReachTheShow() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = main(config(0)).get();
        SettingActivity settings = open(main);

        ((SeekBar) settings.findViewById(ViewIds.number_progress)).setProgress(3);
        assertEquals("Number of images: 4",
                ((TextView) settings.findViewById(ViewIds.number_text)).getText().toString());
        ((RadioGroup) settings.findViewById(ViewIds.radio_group_delay)).check(ViewIds.radio_ten_seconds);
        settings.findViewById(ViewIds.checkbox_hide).performClick();
        ((Spinner) settings.findViewById(ViewIds.spinner_size)).setSelection(2);
        // Idles so that callbacks queued by the spinner selection and the other changes run before
        // the screen finishes.
        shadowOf(getMainLooper()).idle();
        settings.finish();

        // Paused only now, so that the delay and the overlay animations advance only through
        // frames.
        ShadowChoreographer.setPaused(true);
        main.findViewById(ViewIds.show).performClick();
        Intent intent = shadowOf(app()).getNextStartedService();
        AnimationService service = Robolectric.buildService(AnimationService.class, intent)
                .create().startCommand(0, 1).get();
        // After 9 s only the layout's own image is present; the tenth second ends the ten-second
        // delay and adds the images.
        frames(Duration.ofSeconds(9));
        assertEquals(1, overlay().getChildCount());
        frames(Duration.ofSeconds(1));
        // the layout's own image and four more, at the huge size, and no notification
        assertEquals(5, overlay().getChildCount());
        float density = app().getResources().getDisplayMetrics().density;
        // The first added image's scale is compared with the display density plus one at size
        // position 2, and the hide checkbox is what leaves the service without a foreground
        // notification.
        assertEquals(density + 1, overlay().getChildAt(1).getScaleX(), 0.001f);
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void rowsFollowTheType() {
        int[][] rows = {
                // type, number, sound, quality, size
                {0, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE},
                {1, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE},
                {3, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE},
        };
        for (int[] row : rows) {
            // A fresh main screen is built for each row, so each type's SettingActivity opens from
            // that type's own intent.
            SettingActivity settings = open(main(config(row[0])).get());
            assertEquals(row[1], visibility(settings, ViewIds.number_progress));
            assertEquals(row[1], visibility(settings, ViewIds.number_text));
            assertEquals(row[2], visibility(settings, ViewIds.checkbox_sound));
            assertEquals(row[3], visibility(settings, ViewIds.quality_layout));
            assertEquals(row[4], visibility(settings, ViewIds.size_layout));
            assertEquals(View.VISIBLE, visibility(settings, ViewIds.radio_group_delay));
            assertEquals(View.VISIBLE, visibility(settings, ViewIds.checkbox_hide));
        }
    }

    @Test
    public void opensOnStoredValuesAndStoresSoundAndQuality() {
        // Stored before the screen opens: delay 15 must select the after-seconds button, quality 0
        // the first quality entry, scale 1.5 the second size entry, and sound false leaves the box
        // unchecked.
        PreferenceUtil.put(app(), "delay", 15);
        PreferenceUtil.put(app(), "quality", 0);
        PreferenceUtil.put(app(), "sound", false);
        PreferenceUtil.put(app(), "scale_size", 1.5f);
        SettingActivity settings = open(main(config(3)).get());
        shadowOf(getMainLooper()).idle();

        assertEquals(ViewIds.radio_after_seconds,
                ((RadioGroup) settings.findViewById(ViewIds.radio_group_delay)).getCheckedRadioButtonId());
        Spinner quality = settings.findViewById(ViewIds.spinner_quality);
        assertEquals(0, quality.getSelectedItemPosition());
        assertEquals(1, ((Spinner) settings.findViewById(ViewIds.spinner_size)).getSelectedItemPosition());
        CheckBox sound = settings.findViewById(ViewIds.checkbox_sound);
        assertFalse(sound.isChecked());

        // Ticking the box and picking quality 1 must store both, while the untouched size keeps
        // its stored 1.5.
        sound.performClick();
        quality.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertTrue(PreferenceUtil.get(app(), "sound", false));
        assertEquals(1, PreferenceUtil.get(app(), "quality", 0));
        assertEquals(1.5f, PreferenceUtil.get(app(), "scale_size", 0f), 0f);
    }
}
