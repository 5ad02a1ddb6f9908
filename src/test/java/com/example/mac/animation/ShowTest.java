/*
 * Runs the Show button end to end. For each type the main screen finishes, shows a toast and
 * starts a particular overlay service, which show then builds and starts by hand: AnimationService
 * for type 0, AnimalService for type 1 and AnimalAnimService for type 3, each drawing into the
 * window that AppLaunch.overlay returns. Preferences written before show set the image count,
 * delay, notification, quality and scale, and frames advances the paused choreographer to drive
 * delays and motion. Reopening the main screen must stop a running overlay, and the last tests
 * cover the rate and share buttons.
 */
package com.example.mac.animation;

import static com.example.mac.animation.AppLaunch.app;
import static com.example.mac.animation.AppLaunch.config;
import static com.example.mac.animation.AppLaunch.frames;
import static com.example.mac.animation.AppLaunch.main;
import static com.example.mac.animation.AppLaunch.overlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.app.ResourceIds.StringIds;
import com.app.ResourceIds.ViewIds;
import com.example.mac.animation.util.PreferenceUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShowTest {

    @Before
    public void setUp() {
        // Granting overlay drawing lets Show start a service instead of asking for the permission.
        ShadowSettings.setCanDrawOverlays(true);
        // The overlays animate for ever: frames run only as a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        AppLaunch.stopOverlays();
    }

    /**
     * Taps Show on the main screen of the given type and runs the service that it starts.
     */
    private static <T extends Service> T show(int type, Class<T> cls) {
        MainActivity activity = main(config(type)).get();
        activity.findViewById(ViewIds.show).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(app().getString(StringIds.animal_tip), ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Robolectric does not run the started service by itself, so the recorded intent is
        // replayed through create and startCommand and the live service is returned.
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
    }

    private static int shownWidth(ImageView image) {
        // Width in pixels of the decoded bitmap, which the quality tests compare: 120 by default
        // and 60 with quality 0.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void type0ShowsNumberOfMovingImagesWithNotification() {
        // Number 3 gives four children: the layout's own image and three moving ones.
        PreferenceUtil.put(app(), "number", 3);
        AnimationService service = show(0, AnimationService.class);

        // the layout's own image, then the number of images
        assertEquals(4, overlay().getChildCount());
        View image = overlay().getChildAt(1);
        // The sum of x and y changes if the image moved along either axis during the 5 s of
        // frames.
        float x = image.getX() + image.getY();
        frames(Duration.ofSeconds(5));
        assertTrue(image.getX() + image.getY() != x);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void type0WaitsForDelayAndHidesNotification() {
        // Delay 10 keeps only the layout's own image for the first 9 s; the tenth second adds one
        // image, and notif true leaves the service without a foreground notification.
        PreferenceUtil.put(app(), "delay", 10);
        PreferenceUtil.put(app(), "notif", true);
        AnimationService service = show(0, AnimationService.class);

        assertEquals(1, overlay().getChildCount());
        frames(Duration.ofSeconds(9));
        assertEquals(1, overlay().getChildCount());
        frames(Duration.ofSeconds(1));
        assertEquals(2, overlay().getChildCount());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void type1ShowsFramesAtAnEdgeWithSound() throws Exception {
        AnimalService service = show(1, AnimalService.class);

        ImageView image = overlay().findViewById(ViewIds.image);
        // A short real sleep before the frames gives any work that is not driven by the clock time
        // to finish before the image is read.
        Thread.sleep(200);
        frames(Duration.ofSeconds(1));
        assertEquals(120, shownWidth(image));
        // The frame image sits at a screen edge, so its rotation must be a whole multiple of 90
        // degrees.
        assertTrue(image.getRotation() % 90 == 0);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        boolean played = false;
        for (int id : new int[] {R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4}) {
            // soundPool is a private field read by reflection; any one of the four sounds counts
            // as played.
            played |= shadowOf((SoundPool) ReflectionHelpers.getField(service, "soundPool")).wasResourcePlayed(id);
        }
        assertTrue(played);
    }

    @Test
    public void lowQualityTakesTheLowFrames() throws Exception {
        PreferenceUtil.put(app(), "quality", 0);
        show(1, AnimalService.class);
        ImageView image = overlay().findViewById(ViewIds.image);
        Thread.sleep(200);
        frames(Duration.ofMillis(100));
        assertEquals(60, shownWidth(image));
    }

    @Test
    public void type3MovesAScaledSprite() throws Exception {
        PreferenceUtil.put(app(), "scale_size", 1.5f);
        show(3, AnimalAnimService.class);

        ImageView image = overlay().findViewById(ViewIds.image);
        // The scale is checked before any frame runs, so it must be applied when the service
        // starts.
        assertEquals(2.5f, image.getScaleX(), 0.001f);
        Thread.sleep(100);
        float position = image.getX() + image.getY();
        frames(Duration.ofMillis(200));
        assertEquals(120, shownWidth(image));
        assertTrue(image.getX() + image.getY() != position);
    }

    @Test
    public void reopeningTheMainScreenStopsTheOverlay() {
        AnimationService service = show(0, AnimationService.class);
        assertNotNull(overlay());

        main(config(0));

        // Opening the main screen again must clear the static instance, remove the overlay and
        // make the service stop itself.
        assertNull(AnimationService.instance);
        assertNull(overlay());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void reopeningTheMainScreenEndsTheMovingPasses() {
        int[] types = {0, 3};
        Class<?>[] services = {AnimationService.class, AnimalAnimService.class};
        for (int i = 0; i < 2; i++) {
            int type = types[i];
            show(type, services[i].asSubclass(Service.class));
            // The last overlay child is captured before the main screen reopens, because overlay()
            // returns null afterwards.
            View image = overlay().getChildAt(overlay().getChildCount() - 1);
            main(config(type));

            // a type 0 pass lasts at most 70 s; no new one starts after it
            frames(Duration.ofSeconds(71));
            // The position after 71 s must stay exactly the same over two more seconds of frames.
            float position = image.getX() + image.getY();
            frames(Duration.ofSeconds(2));
            assertEquals(position, image.getX() + image.getY(), 0);
        }
    }

    @Test
    public void reopeningTheMainScreenBeforeTheDelayShowsNothing() {
        // Delay 10 applies to types 1 and 3 as well; reopening before it passes must leave no
        // overlay even after the full 10 s.
        PreferenceUtil.put(app(), "delay", 10);
        int[] types = {1, 3};
        Class<?>[] services = {AnimalService.class, AnimalAnimService.class};
        for (int i = 0; i < 2; i++) {
            int type = types[i];
            show(type, services[i].asSubclass(Service.class));
            main(config(type));
            frames(Duration.ofSeconds(10));
            assertNull(overlay());
        }
    }

    @Test
    public void stopDoesNothingWhileNothingIsShown() {
        // The service is created but never given a start command, so nothing is shown and
        // stopAnimation must not stop the service.
        AnimationService.launch(app(), R.drawable.fly, MainActivity.class, R.drawable.icon,
                R.drawable.frame_1);
        AnimationService service = Robolectric.buildService(AnimationService.class).create().get();
        service.stopAnimation();
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        MainActivity activity = main(config(0)).get();
        activity.findViewById(ViewIds.rate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // With no app handling market links, the web store page is opened.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.mac.animation"),
                intent.getData());

        // with a store app, its own page
        ComponentName store = new ComponentName("com.android.vending", "Store");
        // Registering an activity for market view intents makes the second click open a market URI
        // instead.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, filter);
        activity.findViewById(ViewIds.rate).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.mac.animation"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareOffersThePlayLink() {
        MainActivity activity = main(config(0)).get();
        activity.findViewById(ViewIds.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; only that intent's text is checked
        // for the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.example.mac.animation"));
    }
}
